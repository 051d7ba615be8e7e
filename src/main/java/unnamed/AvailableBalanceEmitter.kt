/*
 * Turns a pair of balances and an order side into the form's available-balance action. The base
 * and quote currencies are read from the presenter's state at the moment of the call.
 */
package unnamed

import com.evrofen.android.app.feature.currency.order.OrderFormAction
import com.evrofen.android.client.response.Balance

class AvailableBalanceEmitter(private val host: InstantOrderPresenter) : (AmountAndRole<Pair<Balance, Balance>, OrderSide>) -> Unit {
    override fun invoke(entry: AmountAndRole<Pair<Balance, Balance>, OrderSide>) {
        val balance = entry.first.first
        val balanceB = entry.first.second
        val side = entry.second

        // The first amount is formatted with the base currency and the second with the quote
        // currency. Both go out in one action.
        val available = CurrencyFormatter.formatAmount(balance.available, host.state.base)

        val quoteAvailable = CurrencyFormatter.formatAmount(balanceB.available, host.state.quote)
        // The action receives the side first, then the quote amount, then the base amount.
        host.emitState(OrderFormAction.AvailableBalanceAction(side, quoteAvailable, available))
    }
}
