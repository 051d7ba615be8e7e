package unnamed

import com.evrofen.android.app.feature.currency.order.OrderFormAction
import com.evrofen.android.client.response.Balance

class BalanceSideHandler(private val orderPresenter: OrderViewModel) : (ValuePair<Pair<Balance, Balance>, OrderSide>) -> Unit {
  override fun invoke(balancesAndSide: ValuePair<Pair<Balance, Balance>, OrderSide>) {
    val balances = balancesAndSide.first
    val side = balancesAndSide.second
    // first is the base balance, second the quote balance.
    val (base, quote) = balances
    // Only available amounts are shown, each formatted with its own currency from presenter state.
    val baseBalance: String = CurrencyFormatter.formatAmount(
        base.available,
        orderPresenter.state.baseCurrency
    )
    val quoteBalance: String = CurrencyFormatter.formatAmount(
        quote.available,
        orderPresenter.state.quoteCurrency
    )
    // Passes quote before base, the reverse of the destructuring order above.
    orderPresenter.dispatch(
        OrderFormAction.AvailableBalanceAction(
            side,
            quoteBalance,
            baseBalance
        )
    )
  }
}
