/*
 * Takes a pair of base and quote balances with an order side, formats each available amount for
 * the chart state's matching currency, and emits an available-balance action carrying the side to
 * the order presenter.
 */
package unnamed

import com.evrofen.android.app.feature.currency.chart.ChartAction
import com.evrofen.android.app.feature.currency.order.OrderFormAction
import com.evrofen.android.client.response.Balance

class BalanceSideHandler(private val orderPresenter: BasePresenter<*, OrderFormAction>, private val state: ChartAction.ShowOrderBottomSheet) : (AmountAndRole<Pair<Balance, Balance>, OrderSide>) -> Unit {
  override fun invoke(balancesAndSide: AmountAndRole<Pair<Balance, Balance>, OrderSide>) {
    val balances = balancesAndSide.first
    val side = balancesAndSide.second
    val (base, quote) = balances
    val baseBalance: String = CurrencyFormatter.formatAmount(
        base.available,
        state.base
    )
    val quoteBalance: String = CurrencyFormatter.formatAmount(
        quote.available,
        state.quote
    )
    // The action gets its arguments as side, then quote string, then base string.
    orderPresenter.emitState(
        OrderFormAction.AvailableBalanceAction(
            side,
            quoteBalance,
            baseBalance
        )
    )
  }
}
