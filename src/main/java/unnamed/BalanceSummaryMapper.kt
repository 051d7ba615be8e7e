/*
 * Turns a pair of base and quote balances plus an order side into an available-balance action.
 * Each available amount is formatted with the matching currency from the presenter state before
 * the action is emitted.
 */
package unnamed

import com.evrofen.android.app.feature.currency.order.OrderFormAction
import com.evrofen.android.client.response.Balance

class BalanceSummaryMapper(private val presenter: BalanceSummaryPresenter) : (AmountAndRole) -> Unit {
    override fun invoke(amountRole: AmountAndRole) {
        // Each `as` cast throws ClassCastException if a component has another type.
        val baseAndQuote = amountRole.component1() as Pair<*, *>
        val side = amountRole.component2() as OrderSide
        val baseBalance = baseAndQuote.component1() as Balance
        val quoteBalance = baseAndQuote.component2() as Balance
        val baseAmount = CurrencyFormatter.formatAmount(baseBalance.available, presenter.state.base)
        val quoteAmount = CurrencyFormatter.formatAmount(quoteBalance.available, presenter.state.quote)
        // The quote amount comes before the base amount in the action's arguments.
        presenter.emit(
            OrderFormAction.AvailableBalanceAction(side, quoteAmount, baseAmount)
        )
    }
}
