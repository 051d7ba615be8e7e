package com.evrofen.android.app.feature.currency.chart

import com.evrofen.android.client.response.Balance
import com.evrofen.android.client.response.Ticker
import unnamed.OrderTriple

/**
 * The balances are fixed at construction; each emitted ticker is paired with them.
 */
class BalanceTickerMapper(
    val baseBalance: Balance,
    val quoteBalance: Balance,
    val ticker: Ticker
) : (Ticker) -> OrderTriple<Balance, Balance, Ticker> {

    override fun invoke(update: Ticker): OrderTriple<Balance, Balance, Ticker> {
        return OrderTriple(baseBalance, quoteBalance, update)
    }
}
