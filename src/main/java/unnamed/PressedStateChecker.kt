/*
 * Reports whether any ancestor ViewGroup delays its children's pressed state, climbing parents
 * until one is null or not a ViewGroup.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.view.ViewParent

public class PressedStateChecker(val view: View) : kotlin.jvm.functions.Function0<Boolean> {
    operator override fun invoke(): Boolean {
        var result: Boolean = false
        var parent: ViewParent? = view.getParent()

        while (parent != null && parent is ViewGroup) {
            if ((parent as ViewGroup).shouldDelayChildPressedState()) {
                return true
            }
            parent = parent.getParent()
        }
        return result
    }
}
