/*
 * Turns a base/quote balance pair plus an order side into an available-balance action on the owner
 * presenter. Each available amount is formatted with the matching symbol from the presenter's
 * state.
 */
package unnamed

import com.evrofen.android.app.feature.currency.order.OrderFormAction
import com.evrofen.android.client.response.Balance

class BalancePairLambda(
    private val owner: MarketOrderPresenter,
) : Function1<AmountAndRole<Pair<Balance, Balance>, OrderSide>, Unit> {
    override fun invoke(amountAndRole: AmountAndRole<Pair<Balance, Balance>, OrderSide>) {
        amountAndRole.let {
            val (baseBalance, quoteBalance) = it.first
            val side = it.second
            // The pair arrives as base then quote, but the action takes the quote amount before
            // the base amount.
            owner.dispatch(
                OrderFormAction.AvailableBalanceAction(
                    side,
                    CurrencyFormatter.formatAmount(quoteBalance.available, owner.state.quote),
                    CurrencyFormatter.formatAmount(baseBalance.available, owner.state.base)
                )
            )
        }
    }
}
