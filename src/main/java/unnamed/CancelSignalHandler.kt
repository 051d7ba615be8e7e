/*
 * Function that, whatever throwable it receives, cancels the signal and then reports a null
 * result.
 */
package unnamed

import android.os.CancellationSignal

class CancelSignalHandler(val signal: CancellationSignal, callback: PendingResultCallback) : (Throwable?) -> Unit {
    val resultCallback: ResultCallback = callback

    override fun invoke(p1: Throwable?) {
        signal.cancel()
        resultCallback.onResult(null)
    }
}
