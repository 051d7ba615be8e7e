package com.evrofen.android.app.feature.currency.chart

import com.evrofen.android.client.response.Balance
import com.evrofen.android.client.response.Ticker
import unnamed.OrderTriple

/**
 * The balances and ticker are fixed at construction, so every emission yields an equal triple.
 */
class BalanceTickerMapper(
    val baseBalance: Balance,
    val quoteBalance: Balance,
    val ticker: Ticker
) : (Ticker) -> OrderTriple<Balance, Balance, Ticker> {

    // The emitted ticker is not used; the balances are paired with the captured ticker
    override fun invoke(update: Ticker): OrderTriple<Balance, Balance, Ticker> {
        return OrderTriple(baseBalance, quoteBalance, ticker)
    }
}
