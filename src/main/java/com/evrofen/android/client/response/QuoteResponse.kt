/*
 * Holds one quote parsed from JSON, mapping snake_case keys to Kotlin property names with
 * JsonProperty.
 */
package com.evrofen.android.client.response

import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal
import org.joda.time.DateTime

/**
 * Money values stay BigDecimal; buyPrice and sellPrice are nullable, so either may be absent.
 */
data class QuoteResponse(
    @JsonProperty("quote_id") val quoteId: String,
    val pair: String,
    val side: String,
    @JsonProperty("date_expiry") val dateExpiry: DateTime,
    @JsonProperty("date_quote") val dateQuote: DateTime,
    val amount: BigDecimal,
    val quantity: BigDecimal,
    val fees: BigDecimal,
    @JsonProperty("buy_price") val buyPrice: BigDecimal?,
    @JsonProperty("sell_price") val sellPrice: BigDecimal?
)
