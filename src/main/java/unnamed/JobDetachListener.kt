/*
 * Cancels a job once its view leaves the window, unregistering itself first so it fires only once.
 */
package unnamed

import android.view.View

class JobDetachListener(
    job: ResultCallbackImpl
) : View.OnAttachStateChangeListener {
    val job: ResultCallback = job

    override fun onViewAttachedToWindow(v: View) {
    }

    override fun onViewDetachedFromWindow(v: View) {
        v.removeOnAttachStateChangeListener(this)
        job.cancel(null)
    }
}
