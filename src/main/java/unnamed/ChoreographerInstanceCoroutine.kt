package unnamed

import android.view.Choreographer
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that returns the [Choreographer] of the thread it runs on.
 */
internal val choreographerInstance: suspend CoroutineScope.() -> Choreographer = {
    Choreographer.getInstance()
}
