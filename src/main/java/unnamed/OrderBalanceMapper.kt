/*
 * Picks the balance stream for a trade order from the user's account flags. Otherwise the balance
 * is first reduced to an amount, then zipped with market data by BalanceToPriceCalculator.
 */
package unnamed

import com.evrofen.android.app.feature.trade.order.TradeOrderPresenter
import com.evrofen.android.client.response.User

class OrderBalanceMapper(private val viewModel: TradeOrderPresenter) : (User) -> EventStream<*> {
    override fun invoke(user: User): EventStream<*> =
        when {
            // Post-trade settlement wins when both flags are set, because when takes the first
            // true branch.
            user.postTradeSettlementEnabled ->
                viewModel.postSettleManager.postTradeBalance(viewModel.symbol, viewModel.currency)
            // Margin users get balance, loan and market data zipped into one emission.
            // ShortingZipFunction combines them using parameters taken from the presenter.
            user.marginEnabled ->
                EventStream.zip(
                    viewModel.userManager.balance(viewModel.currency),
                    viewModel.marginManager.loan().toStream(),
                    viewModel.marketManager.marketData(viewModel.productCode).toStream(),
                    ShortingZipFunction(ShortingParams(viewModel))
                )
            else ->
                EventStream.zip(
                    viewModel.userManager.balance(viewModel.currency).map(FunctionAdapter(2, BalanceAmountMapper.instance)),
                    viewModel.marketManager.marketData(viewModel.productCode).toStream(),
                    BiFunctionAdapter(BalanceToPriceCalculator.instance, 3)
                )
        }
}
