/*
 * Declares a check of whether a given Android view has focus.
 */
package focus

import android.view.View

interface FocusChecker {
    fun isFocused(view: View): Boolean
}
