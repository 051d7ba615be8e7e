package com.evrofen.android.app.feature.currency.chart

import com.evrofen.android.client.response.Balance
import com.evrofen.android.client.response.Ticker

/**
 * The balances are fixed at construction; each emitted ticker is paired with them.
 */
class BalanceTickerMapper(
    val baseBalance: Balance,
    val quoteBalance: Balance,
    val ticker: Ticker
) : (Ticker) -> Triple<Balance, Balance, Ticker> {

    override fun invoke(update: Ticker): Triple<Balance, Balance, Ticker> {
        return Triple(baseBalance, quoteBalance, update)
    }
}
