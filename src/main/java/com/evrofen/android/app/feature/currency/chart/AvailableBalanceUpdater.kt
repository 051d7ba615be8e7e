package com.evrofen.android.app.feature.currency.chart

import com.evrofen.android.client.response.Balance
import com.evrofen.android.client.response.Ticker
import unnamed.OrderTriple

class AvailableBalanceUpdater(val presenter: CurrencyChartPresenter) : (OrderTriple<Balance, Balance, Ticker>) -> Unit {

    override fun invoke(triple: OrderTriple<Balance, Balance, Ticker>) {
        val baseBalance = triple.first
        val quoteBalance = triple.second
        val ticker = triple.third
        // The relays take available amounts rather than total balances. Quote goes before base,
        // then the price of the paired ticker.
        presenter.quoteBalanceRelay.value.accept(quoteBalance.available)
        presenter.baseBalanceRelay.value.accept(baseBalance.available)
        presenter.netPriceRelay.value.accept(ticker.price())
    }
}
