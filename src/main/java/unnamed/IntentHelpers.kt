/*
 * Wrappers that switch an Observable onto the Android main thread and store a number as a long
 * Intent extra, null-checking each result with the given expression text.
 */
package unnamed

import android.content.Intent
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlin.jvm.internal.Intrinsics

fun Observable<*>.observeOnMainThread(expressionText: String): Observable<*> {
    val observed = observeOn(AndroidSchedulers.mainThread())
    Intrinsics.checkNotNullExpressionValue(observed, expressionText)
    return observed
}

fun putLongExtra(number: Number, intent: Intent, key: String, expressionText: String) {
    // toLong truncates fractions, so 2.9 is stored as 2.
    Intrinsics.checkNotNullExpressionValue(intent.putExtra(key, number.toLong()), expressionText)
}
