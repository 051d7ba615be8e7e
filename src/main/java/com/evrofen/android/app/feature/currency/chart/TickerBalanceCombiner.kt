/*
 * Given base and quote balances, builds a stream that emits the stored ticker first and then live
 * updates for its pair, each paired with those fixed balances.
 */
package com.evrofen.android.app.feature.currency.chart

import com.evrofen.android.client.response.Balance
import com.evrofen.android.client.response.Ticker
import io.reactivex.Observable

class TickerBalanceCombiner(
    val presenter: CurrencyChartPresenter,
    val ticker: Ticker
) : (Pair<Balance, Balance>) -> Observable<Triple<Balance, Balance, Ticker>> {

    override fun invoke(balances: Pair<Balance, Balance>): Observable<Triple<Balance, Balance, Ticker>> {
        val (baseBalance, quoteBalance) = balances
        return presenter.marketManager.getTickerUpdates(ticker.pair).startWith(ticker).map(BalanceTickerMapper(baseBalance, quoteBalance, ticker))
    }
}
