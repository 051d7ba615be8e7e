/*
 * Wraps a one-argument handler as a ValueConsumer whose accept passes each value straight to that
 * handler. The integer type picks one of several branches, and every branch calls the handler
 * exactly once with the same value. Types 4, 5, 10, 11 and the fallback first read a static field
 * of another class as the receiver of a with block. The handler is a plain (T) -> Unit, so it
 * never gets that receiver as an argument.
 */
package unnamed

import com.evrofen.android.app.feature.deposit.usd.ach.done.UsdAchDepositDoneActivity
import com.evrofen.android.app.feature.main.account.position.PositionActivity
import com.evrofen.android.app.feature.trade.component.QuoteDescriptionView
import com.evrofen.android.app.feature.trade.order.TradeOrderPresenter

/**
 * Forwards every value to [handler]; [type] tells the call sites apart, some of which
 * first read a static field of the owning class.
 */
class DispatchingConsumer2<T>(val type: Int, val handler: (T) -> Unit): ValueConsumer<T> {
    override fun accept(value: T) {
        // Types 0 through 12 are matched one by one. Any other value, negatives included, goes to
        // the else branch.
        when (type) {
            0 -> {
                handler(value)
            }
            1 -> {
                handler(value)
            }
            2 -> {
                handler(value)
            }
            3 -> {
                handler(value)
            }
            4 -> {
                with(UsdAchDepositDoneActivity.bindingProperties) {
                    handler(value)
                }
            }
            5 -> {
                with(PositionActivity.PROPERTIES) {
                    handler(value)
                }
            }
            6 -> {
                handler(value)
            }
            7 -> {
                handler(value)
            }
            8 -> {
                handler(value)
            }
            9 -> {
                handler(value)
            }
            10 -> {
                with(QuoteDescriptionView.NO_FLAGS) {
                    handler(value)
                }
            }
            11 -> {
                with(TradeOrderPresenter.DEFAULT_AMOUNT) {
                    handler(value)
                }
            }
            12 -> {
                handler(value)
            }
            else -> {
                // A type outside 0..12 is not rejected. It still reaches the handler, after
                // AccountRepository.DEFAULT_FLAGS is read.
                with(AccountRepository.DEFAULT_FLAGS) {
                    handler(value)
                }
            }
        }
    }
}
