/*
 * Turns a pair of balances and an order side into an available-balance action for the order
 * presenter. Each balance's available amount is formatted with the presenter's base or quote
 * currency code, and then the action is dispatched.
 */
package unnamed

import com.evrofen.android.app.feature.currency.order.OrderFormAction
import com.evrofen.android.client.response.Balance

class BalanceSideLambda2(
    private val presenter: OrderContext,
) : (PairedValues<Pair<Balance, Balance>, OrderSide>) -> Unit {

    override fun invoke(it: PairedValues<Pair<Balance, Balance>, OrderSide>) {
        it.let { values ->
            val pair = values.first
            val side = values.second
            val (base, quote) = pair.run { first to second }
            val amounts = CurrencyFormatter.run {
                with(presenter.currencies) {
                    val baseText = formatAmount(base.available, baseCode)
                    val quoteText = formatAmount(quote.available, quoteCode)
                    baseText to quoteText
                }
            }
            // The action takes the quote text before the base text, so the formatted pair is
            // passed in swapped order.
            OrderFormAction.AvailableBalanceAction(side, amounts.second, amounts.first)
                .run(presenter::dispatch)
        }
    }
}
