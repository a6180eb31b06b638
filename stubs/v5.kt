// Stand-in that forwards to the Kotlin standard library (package v5).
package v5

object e_2 {
    fun e0(values: Array<out Any?>) = values.asList()
}
