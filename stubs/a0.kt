// Stand-in for the media library's analytics types (package a0).
package a0

// The time of an event.
class a_2

// The metrics listener's state: n the video size, x dropped and y rendered buffers, v the type of the data that failed to load.
class i_2 {
    @JvmField
    var n: S.H? = null
    @JvmField
    var x = 0
    @JvmField
    var y = 0
    @JvmField
    var v = 0
}
