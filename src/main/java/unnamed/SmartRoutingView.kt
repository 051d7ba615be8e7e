/*
 * SmartRoutingOrderPresenter casts its ScopedView to this type to reach these two streams.
 */
package unnamed

import io.reactivex.Observable

/**
 * The smart routing order form's destination row: taps on it and the destination shown there.
 */
interface SmartRoutingView : OrderFormView {
    fun destinationClicks(): Observable<Unit>
    fun destinationTextChanges(): Observable<String>
}
