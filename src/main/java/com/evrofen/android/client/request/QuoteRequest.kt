/*
 * Quote request body with a pair, a side, and an optional quantity and amount.
 */
package com.evrofen.android.client.request

import java.math.BigDecimal

data class QuoteRequest (
    var pair: String,
    var side: QuoteSide,
    var quantity: BigDecimal? = null,
    val amount: BigDecimal? = null
)
