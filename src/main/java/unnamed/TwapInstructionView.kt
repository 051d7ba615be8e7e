/*
 * Contract between the TWAP instruction screen and its view model: four input streams, plus the
 * TwapState it draws through Renderer. Option lets the policy stream carry an absent choice
 * without emitting null, which RxJava 2 observables do not allow.
 */
package unnamed

import com.evrofen.android.app.feature.currency.orderoptions.twap.TradeExecutionPolicy
import com.evrofen.android.app.feature.currency.orderoptions.twap.TradeFrequency
import com.evrofen.android.app.feature.currency.orderoptions.twap.TwapState
import io.reactivex.Observable

/**
 * The TWAP instruction screen as its view model sees it: the entered total time and trade
 * interval, the picked execution policy and the continue taps.
 */
interface TwapInstructionView : Renderer<TwapState> {
    fun totalTimeChanges(): Observable<TradeFrequency>
    fun tradeIntervalChanges(): Observable<TradeFrequency>
    fun policyChanges(): Observable<Option<TradeExecutionPolicy>>
    fun continueClicks(): Observable<Unit>
}
