// Stand-in for the task library's task factory (package q4).
package q4

import w2.h_2
import w2.p_2

object C_2 {
    // A task that has already succeeded with result.
    fun q(result: Any?): h_2 = p_2(result)
}
