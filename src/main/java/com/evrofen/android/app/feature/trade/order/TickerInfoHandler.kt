/*
 * Formats a ticker result into currency data for display: a pair label, the percent change, a
 * fixed-format volume and a price formatted for the currency.
 */
package com.evrofen.android.app.feature.trade.order

import com.evrofen.android.client.response.Ticker
import com.evrofen.android.networking.retrofit.ErrorResponse
import unnamed.CurrencyFormatter
import unnamed.Either
import unnamed.percentChange
import java.util.Locale

class TickerInfoHandler(val viewModel: TradeOrderPresenter) : (kotlin.Any) -> kotlin.Unit {
    override fun invoke(result: kotlin.Any) {
        (result as Either<ErrorResponse, Ticker?>).rightOrNull?.let {
            // For example, symbol btc and currency eur give BTC/EUR. Locale.ROOT keeps the case
            // mapping independent of the device locale.
            val pair = viewModel.symbol.uppercase(Locale.ROOT) + "/" + viewModel.currency.uppercase(Locale.ROOT)
            val percent = it.percentChange()
            val volume = CurrencyFormatter.formatAmountFixed(it.volume)
            val price = CurrencyFormatter.formatAmount(it.price(), viewModel.currency.uppercase(Locale.ROOT))

            viewModel.emitState(OrderEvent.SetCurrencyData(pair, percent, volume, price))
        }
    }
}
