package unnamed

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Delivers the stream's items on the main thread, where views may be touched.
 */
fun <T> Observable<T>.observeOnMainThread(): Observable<T> = observeOn(AndroidSchedulers.mainThread())

/**
 * Writes the error to the app's log.
 */
fun Throwable.log() = Logger.logException(this)
