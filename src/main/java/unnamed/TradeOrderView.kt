/*
 * Every input is its own Observable, mostly Unit taps. The base and quote fields each report both
 * a button tap and a focus gain, and two typed streams carry RFQAction and QuoteAvailability
 * values alongside the taps.
 */
package unnamed

import com.evrofen.android.app.feature.trade.order.OrderEvent
import io.reactivex.Observable

/**
 * The RFQ trade screen as its presenter sees it: the user's input streams, and [render] for
 * each [OrderEvent].
 */
interface TradeOrderView : Renderer<OrderEvent> {
    /** Fractions of the maximum picked on the percent strip. */
    val percentInput: Observable<Double>
    /**
     * Taps on the position control.
     */
    val positionClicks: Observable<Unit>
    /** The id of the shown quote, when the user accepts it. */
    val confirmReplay: Observable<String>
    /**
     * The max shortcut for the buy side.
     */
    val maxBuyClicks: Observable<Unit>
    /**
     * The max shortcut for the sell side.
     */
    val maxSellClicks: Observable<Unit>
    /** A new quote is asked for after the shown one expired. */
    val generateReplay: Observable<Unit>
    /**
     * Taps on the screen's root view.
     */
    val rootClicks: Observable<Unit>
    /** The number pad's text. */
    val bufferText: Observable<String>
    val baseButtonClicks: Observable<Unit>
    val baseEditTextFocus: Observable<Unit>
    val quoteButtonClicks: Observable<Unit>
    val quoteEditTextFocus: Observable<Unit>
    /**
     * Actions of the RFQ flow as RFQAction values.
     */
    val actionStream: Observable<RFQAction>
    /**
     * Quote availability changes as QuoteAvailability values.
     */
    val stateStream: Observable<QuoteAvailability>
    /**
     * Taps on the continue button.
     */
    val continueClicks: Observable<Unit>
}
