/*
 * Sets the view's D0 flag to false, then hands the stored y0 event to c0. A null y0 throws, and an
 * action other than hover exit fails the check.
 */
package unnamed

import android.view.MotionEvent
import androidx.compose.ui.platform.AndroidComposeView

/**
 * Dispatches the pending hover exit event of [view].
 */
class HoverExitRunnable(private val view: AndroidComposeView) : Runnable {
    override fun run() {
        view.D0 = false
        val lastHoverEvent = view.y0!!
        check(lastHoverEvent.actionMasked == MotionEvent.ACTION_HOVER_EXIT) {
            "The ACTION_HOVER_EXIT event was not cleared."
        }
        view.c0(lastHoverEvent)
    }
}
