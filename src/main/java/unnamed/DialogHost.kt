/*
 * Single-method interface that CurrencyChartRenderer extends, so the chart presenter can ask a
 * question and react to the answer stream.
 */
package unnamed

import io.reactivex.Observable

/**
 * A screen that can ask the user a yes/no question: each answer comes out as true (positive
 * button) or false (negative button).
 */
interface DialogHost {
    fun showDialog(
        title: String,
        message: String,
        positiveId: Int?,
        negativeId: Int?
    ): Observable<Boolean>
}
