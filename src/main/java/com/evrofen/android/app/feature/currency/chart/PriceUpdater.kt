/*
 * Formats each ticker's price as an amount in the presenter's quote currency, uppercased with
 * Locale.ROOT, and emits it as an UpdatePrice action.
 */
package com.evrofen.android.app.feature.currency.chart

import com.evrofen.android.client.response.Ticker
import java.util.Locale
import unnamed.CurrencyFormatter

class PriceUpdater(val presenter: CurrencyChartPresenter) : (Ticker) -> Unit {

    override fun invoke(ticker: Ticker) {
        val price = CurrencyFormatter.formatAmount(ticker.price(), presenter.quoteCurrency.uppercase(Locale.ROOT))
        presenter.emitState(ChartAction.UpdatePrice(price))
    }
}
