/*
 * Checks that the caller runs on the Android main Looper; if not, it fails the given observer with
 * an IllegalStateException naming the current thread and returns false.
 */
package unnamed

import android.os.Looper
import io.reactivex.Observer
import io.reactivex.disposables.Disposables
import io.reactivex.internal.functions.Functions

object MainThreadChecker {

    @JvmStatic
    fun checkMainThread(observer: Observer<*>): Boolean {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            val run = Functions.EMPTY_RUNNABLE ?: throw NullPointerException("run is null")
            // The Observer contract requires onSubscribe before onError, so a no-op disposable is
            // delivered first.
            observer.onSubscribe(Disposables.fromRunnable(run))
            observer.onError(IllegalStateException("Expected to be called on the main thread but was " + Thread.currentThread().name))
            return false
        }
        return true
    }
}
