/*
 * Ties an image request to a view and listens for that view's attach and detach. dispose and
 * restart are synchronized on the same instance. The attached flag, set when the view attaches,
 * lets the next restart on the main thread return the cached request once.
 */
package unnamed

import android.os.Looper
import android.view.View
import coil.request.ViewTargetRequestDelegate

class ViewTargetRequestManager(val view: View) : View.OnAttachStateChangeListener {

    var requestDelegate: ViewTargetRequestDelegate? = null
    var cachedRequest: ViewTargetRequest? = null
    var job: Job? = null
    var attached = false

    @Synchronized
    fun dispose() {
        job?.cancel()
        // Release the current delegate on the main thread.
        job = GlobalScope.launch(MainDispatcherLoader.dispatcher.immediate) {
            requestDelegate?.let {
                it.e.cancel()
                val target = it.c
                if (target is LifecycleObserver) {
                    it.d.c(target)
                }
                it.d.c(it)
            }
            requestDelegate = null
        }
        cachedRequest = null
    }

    @Synchronized
    fun restart(request: ImageRequest): ViewTargetRequest {
        val cached = cachedRequest
        // Reuse needs a cached request, the main thread and a preceding attach; attached is reset,
        // so each attach allows one reuse.
        return if (cached != null && Looper.myLooper() == Looper.getMainLooper() && attached) {
            attached = false
            cached
        } else {
            // A dispose that has not yet run is cancelled, so it cannot clear the delegate after
            // the new request is made.
            job?.cancel()
            job = null
            ViewTargetRequest(view, request).also {
                cachedRequest = it
            }
        }
    }

    override fun onViewAttachedToWindow(v: View) {
        // Without a delegate, attached stays false, so restart will not reuse the cached request.
        val current = requestDelegate ?: return
        attached = true
        current.a.c(current.b)
    }

    override fun onViewDetachedFromWindow(v: View) {
        requestDelegate?.let {
            it.e.cancel()
            val target = it.c
            if (target is LifecycleObserver) {
                it.d.c(target)
            }
            it.d.c(it)
        }
    }

}
