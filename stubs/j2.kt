// Stand-in that forwards to the Kotlin standard library (package j2).
package j2

object a_2 {
    fun D(value: Any?) = listOf(value)
}
