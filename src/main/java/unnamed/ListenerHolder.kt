package unnamed

import android.graphics.Rect

internal class ListenerHolder: ListenerOwner {

    val listeners = ListenerSet(arrayOfNulls<ListenerCallback>(16))

    /**
     * Propagates a [bringIntoView] request to all attached listeners.
     *
     * @param rect Defines the area inside this composable that needs to be visible.
     * If it is null, a rect that represents the current bounds of this composable
     * is used.
     */
    override suspend fun bringIntoView(rect: FloatRect?) {
        val size = listeners.size
        if (size <= 0) return
        val content = listeners.content
        var i = 0
        // Entered only after the size check, so index 0 exists; only the first size slots are
        // read, and later slots of the 16-slot array may be null.
        do {
            val callback = content[i] as ListenerCallback
            val coordinates = callback.coordinates
            // Callbacks with no coordinates or detached ones are skipped.
            if (coordinates != null && coordinates.isAttached) {
                val element = callback.spec
                val localRect = rect ?: coordinates.size.toSize().getBounds()

                val parentRect = element.adjust(localRect, coordinates)
                // The default spec hands the rect to the view, truncated to whole pixels, with
                // immediate set to false; any other spec scrolls it itself.
                if (element == BringIntoViewSpec.Presets.Default) {
                    val view = callback.viewRef.view
                    view?.requestRectangleOnScreen(
                        Rect(
                            parentRect.left.toInt(),
                            parentRect.top.toInt(),
                            parentRect.right.toInt(),
                            parentRect.bottom.toInt()
                        ),
                        false
                    )
                } else {
                    element.bringIntoView(parentRect)
                }
            }
        } while (++i < size)
    }
}
