// Stand-in for the media library's listener event (package J1).
package J1

interface d {
    fun c(value: Any?)
}
