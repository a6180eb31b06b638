// Stand-in for the task library's task types (package w2).
package w2

// A continuation that takes a finished task.
interface a_2 {
    fun e(task: h_2): Any?
}

// A continuation that takes a successful task's result.
interface g_2 {
    fun x(t: Any?): h_2
}

// A finished task: its result, or the exception it failed with.
open class h_2(private val result: Any?, private val exception: Throwable? = null) {
    fun o() = exception == null
    fun l() = result
    fun k() = exception!!
}

class p_2(result: Any?) : h_2(result)
