// Stand-in that forwards to the Kotlin standard library (package M5).
package M5

object a_2 {
    @JvmField
    val a = Charsets.UTF_8
}
