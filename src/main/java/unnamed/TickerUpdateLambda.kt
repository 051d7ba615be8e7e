/*
 * Wraps each received ticker in a portfolio ticker update and dispatches it to the wallet
 * presenter.
 */
package unnamed

import com.evrofen.android.app.feature.main.MainUpdate
import com.evrofen.android.client.response.Ticker

class TickerUpdateLambda(
    private val presenter: WalletPresenter,
) : (Ticker) -> Unit {

    override fun invoke(t: Ticker) {
        MainUpdate.PortfolioUpdate.PortfolioUpdateTicker(t).run(presenter::dispatch)
    }
}
