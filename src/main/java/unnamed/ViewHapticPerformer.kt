/*
 * Turns a feedback type into a View haptic call. Type 0 sends constant 0 (LONG_PRESS), Mw0.b sends
 * constant 9 (TEXT_HANDLE_MOVE), and any other type does nothing.
 */
package unnamed

import android.view.View

public class ViewHapticPerformer(public val view: View) : ZU {
    public override fun a(feedbackType: Int) {
        val isLongPress =
            feedbackType == 0
        if (isLongPress) {
            view.performHapticFeedback(0)
            return
        }
        val isTextHandleMove =
            feedbackType == Mw0.b
        if (isTextHandleMove) {
            view.performHapticFeedback(9)
        }
    }
}
