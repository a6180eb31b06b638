// Stand-in for a view matcher interface (package h5).
package h5

import android.view.View

interface b_2 {
    fun b(view: View): Boolean
}
