package com.evrofen.android.client.model

import com.evrofen.android.client.response.Ticker

/**
 * A market: its base and quote currency, its ticker, and the ticker of the base in USD that
 * prices it in USD. Either ticker is null until one is known.
 */
data class MarketPair(
    val base: String,
    val quote: String,
    val ticker: Ticker? = null,
    val usdTicker: Ticker? = null,
)
