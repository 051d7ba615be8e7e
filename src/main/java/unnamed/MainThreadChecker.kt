package unnamed

import android.os.Looper

object MainThreadChecker {

    @JvmStatic
    fun checkMainThread(observer: Sq0<*>): Boolean {
        // The observer gets onSubscribe before onError, so a subscription always comes before the
        // error.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            val run = RR.b ?: throw NullPointerException("run is null")
            observer.onSubscribe(OJ0(run))
            observer.onError(IllegalStateException("Expected to be called on the main thread but was " + Thread.currentThread().name))
            return false
        }
        return true
    }
}
