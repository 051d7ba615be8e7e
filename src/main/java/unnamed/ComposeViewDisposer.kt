/*
 * Lifecycle observer that disposes the held Compose view's composition when the observed owner
 * reaches ON_DESTROY; all other events are ignored.
 */
package unnamed

import androidx.compose.ui.platform.AbstractComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

class ComposeViewDisposer(private val view: AbstractComposeView) : LifecycleEventObserver {
    override fun onStateChanged(source : LifecycleOwner, event : Lifecycle.Event) {
        if(event == Lifecycle.Event.ON_DESTROY) {
            view.disposeComposition()
        }
    }
}
