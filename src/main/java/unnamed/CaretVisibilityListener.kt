/*
 * On each global layout, if the owner has a focused rectangle, asks the owner's view to bring a
 * copy of that rectangle on screen; with no focused rectangle nothing happens.
 */
package unnamed

import android.graphics.Rect
import android.view.ViewTreeObserver

class CaretVisibilityListener(
    private val owner: ScrollingContainer
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        owner.focusedRect?.let { visibleRect ->
            val targetRect = Rect(visibleRect)
            owner.view.requestRectangleOnScreen(targetRect)
        }
    }
}
