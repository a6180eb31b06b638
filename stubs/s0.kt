// Stand-in for the media library's track selection types (package s0).
package s0

import S.S_2
import com.google.common.collect.ImmutableList

// Makes one info per track of a group.
interface l_2 {
    fun f(type: Int, group: S_2, support: IntArray): ImmutableList<f_2>
}

// Track selection parameters.
class i_2

// One track's info.
data class f_2(val type: Int, val group: S_2, val index: Int, val parameters: i_2, val support: Int)
