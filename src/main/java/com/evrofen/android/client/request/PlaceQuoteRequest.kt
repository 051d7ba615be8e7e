/*
 * Body for placing a quote; pair and quoteId are required, and the unannotated quantity and amount
 * keep their property names as JSON keys.
 */
package com.evrofen.android.client.request

import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

data class PlaceQuoteRequest (

    /** Currency pair, eg. "btcusd", "xrpeur" */
    @JsonProperty("currency_pair")
    val pair: String,

    val quantity: BigDecimal? = null,

    val amount: BigDecimal? = null,

    @JsonProperty("quote_id")
    val quoteId: String
)
