/*
 * Describes a sell order body; Jackson serializes each property under the snake_case key named in
 * its annotation.
 */
package com.evrofen.android.client.request

import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

/**
 * Every property has a default, so callers may pass only the fields they need.
 */
data class OrderSellRequest(

    @JsonProperty("quantity")
    val quantity: BigDecimal? = null,

    /** amount (optional) */
    @JsonProperty("amount")
    val amount: BigDecimal? = null,

    /** eg. btcusd or etheur */
    @JsonProperty("currency_pair")
    val currencyPair: String = "",

    /** Algorithm ID, default 160 */
    @JsonProperty("algorithm_id")
    val algorithmId: Int = 160,

    /** default NetPrice */
    @JsonProperty("routing_type")
    val routingType: String = "NetPrice"

)
