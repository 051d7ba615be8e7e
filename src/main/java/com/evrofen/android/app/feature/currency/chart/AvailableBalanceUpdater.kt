/*
 * Splits a base balance, quote balance and ticker triple, as TickerBalanceCombiner emits, and
 * pushes each balance's available amount and the ticker price into the presenter's three relays.
 */
package com.evrofen.android.app.feature.currency.chart

import com.evrofen.android.client.response.Balance
import com.evrofen.android.client.response.Ticker

class AvailableBalanceUpdater(val presenter: CurrencyChartPresenter) : (Triple<Balance, Balance, Ticker>) -> Unit {

    override fun invoke(triple: Triple<Balance, Balance, Ticker>) {
        val baseBalance = triple.first
        val quoteBalance = triple.second
        val ticker = triple.third
        presenter.quoteBalanceRelay.accept(quoteBalance.available)
        presenter.baseBalanceRelay.accept(baseBalance.available)
        presenter.netPriceRelay.accept(ticker.price())
    }
}
