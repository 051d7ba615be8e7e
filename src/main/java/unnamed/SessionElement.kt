/*
 * A Compose modifier element that receives a CanvasDrawScopeDelegate through handleEvent.
 */
package unnamed

import androidx.compose.ui.Modifier

interface SessionElement : Modifier.Element {
    fun handleEvent(delegate: CanvasDrawScopeDelegate)
}
