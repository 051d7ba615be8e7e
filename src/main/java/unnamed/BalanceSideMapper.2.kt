/*
 * Turns a pair of base and quote balances plus the order side into formatted available amounts,
 * using the store's current base and quote currencies, and pushes them to the store as an
 * AvailableBalanceAction.
 */
package unnamed

import com.evrofen.android.app.feature.currency.order.OrderFormAction
import com.evrofen.android.client.response.Balance

class BalanceSideMapper(
  private val store: SessionStore,
) : (ResultPair<Pair<Balance, Balance>, OrderSide>) -> Unit {

  override fun invoke(
    userSide: ResultPair<Pair<Balance, Balance>, OrderSide>
  ) {
    val (userBalances, side) = userSide
    val (baseBalance, quoteBalance) = userBalances
    val baseStr = CurrencyFormatter.formatAmount(baseBalance.available, store.state.base)
    val quoteStr = CurrencyFormatter.formatAmount(quoteBalance.available, store.state.quote)
    // The action takes the side first, then the quote string, then the base string.
    store.emitState(OrderFormAction.AvailableBalanceAction(side, quoteStr, baseStr))
  }

}
