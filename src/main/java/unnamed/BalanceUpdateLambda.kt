/*
 * Turns each PortfolioBalance into a MarketUpdatePortfolioBalance that carries its balance and
 * percentage, then hands it to the presenter's emitState.
 */
package unnamed

import com.evrofen.android.app.feature.main.MainUpdate
import com.evrofen.android.app.model.PortfolioBalance
import java.math.BigDecimal

class BalanceUpdateLambda(private val listener: MainTradePresenter) : kotlin.jvm.functions.Function1<PortfolioBalance, Unit> {
    override fun invoke(balance: PortfolioBalance) {
        val balanceValue: BigDecimal = balance.balance
        val update = MainUpdate.MarketUpdate.MarketUpdatePortfolioBalance(balanceValue, balance.percentage)
        listener.emitState(update)
    }
}
