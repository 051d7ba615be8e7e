package unnamed

import android.content.Intent
import kotlin.jvm.internal.Intrinsics

/**
 * Throws NullPointerException with expressionText if observeOn returns null.
 */
fun EventStream<*>.observeOnMainThread(expressionText: String): EventStream<*> {
    val observed = observeOn(MainSchedulers.main())
    Intrinsics.checkNotNullExpressionValue(observed, expressionText)
    return observed
}

/**
 * Non-integer numbers truncate toward zero: 2.9 is stored as 2.
 */
fun putLongExtra(number: Number, intent: Intent, key: String, expressionText: String) {
    Intrinsics.checkNotNullExpressionValue(intent.putExtra(key, number.toLong()), expressionText)
}
