// Stand-in that forwards to the Kotlin standard library (package c3).
package c3

object u0_2 {
    fun u(e: Throwable) = Result.failure<Any?>(e)
}
