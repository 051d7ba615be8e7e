/*
 * Forwards each portfolio balance it is invoked with to the wallet presenter, as a state update
 * that carries the balance and its percentage unchanged.
 */
package unnamed

import com.evrofen.android.app.feature.main.MainUpdate
import com.evrofen.android.app.model.PortfolioBalance

class BalanceEventForwarder(private val listener: WalletPresenter) :
    Function1<PortfolioBalance, Unit> {
    override fun invoke(balance: PortfolioBalance) {
        listener.emitState(
            MainUpdate.PortfolioUpdate.PortfolioUpdateBalancePercent(
                balance.balance,
                balance.percentage
            )
        )
    }
}
