/*
 * Jackson-mapped body for a buy order on a currency pair, sized by the nullable amount and
 * quantity fields.
 */
package com.evrofen.android.client.request

import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

/**
 * When not passed, algorithmId is 160, routingType is "NetPrice", and currencyPair is an empty
 * string.
 */
data class OrderBuyRequest (
        @JsonProperty("amount") val amount: BigDecimal? = null,
        @JsonProperty("quantity") val quantity: BigDecimal? = null,
        @JsonProperty("currency_pair") val currencyPair: String = "",
        @JsonProperty("algorithm_id") val algorithmId: Int = 160,
        @JsonProperty("routing_type") val routingType: String = "NetPrice")
