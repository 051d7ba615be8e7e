/*
 * Maps a user to the stream that supplies their maximum short size. Users with post-trade
 * settlement get the settlement stream for the presenter's symbol and currency. Margin users get
 * maxShortSize computed from four combined sources. Everyone else gets an Amount built from
 * available balances.
 */
package unnamed

import com.evrofen.android.app.feature.trade.order.TradeOrderPresenter
import com.evrofen.android.client.response.User

import io.reactivex.Observable

class ShortingMaxSizeMapper(private val presenter: TradeOrderPresenter) : (User) -> Observable<*> {
    override fun invoke(user: User): Observable<*> {
        // The checks run in order, so a user with both settlement and margin enabled takes the
        // settlement branch.
        return when {
            user.postTradeSettlementEnabled -> presenter.postSettleManager.observeSettlement(
                presenter.symbol,
                presenter.currency
            )
            user.marginEnabled -> {
                // zip emits only once each of the four sources has produced a value, so one silent
                // source stalls the result.
                Observable.zip(
                    presenter.userManager.balance(presenter.symbol),
                    presenter.marginManager.account().toObservable(),
                    presenter.marginManager.pairs().toObservable(),
                    presenter.marketManager.observeBalance(presenter.productCode).toObservable()
                ) { balances, account, pairs, marketBalance ->
                    presenter.maxShortSize(balances, account, pairs, marketBalance)
                }
            }
            else -> {
                // quoteAmount comes from the market balance and baseAmount from the user balance's
                // available value.
                Observable.zip(
                    presenter.userManager.balance(presenter.symbol).map { it.available },
                    presenter.marketManager.observeBalance(presenter.productCode).toObservable()
                ) { balance, marketBalance ->
                    Amount(
                        quoteAmount = marketBalance.available,
                        baseAmount = balance,
                    )
                }
            }
        }
    }
}
