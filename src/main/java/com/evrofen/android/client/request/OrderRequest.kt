package com.evrofen.android.client.request

import com.fasterxml.jackson.annotation.JsonProperty
import com.evrofen.android.client.model.DestinationOption
import com.evrofen.android.client.model.RoutingOption
import java.math.BigDecimal

data class OrderRequest(

    /** mandatory, eg. btcusd or etheur */
    @JsonProperty("currency_pair")
    val resourcePath: String,

    @JsonProperty("quantity")
    val quantity: BigDecimal? = null,

    @JsonProperty("price")
    val limitPrice: BigDecimal? = null,

    /** default NetPrice */
    @JsonProperty("routing_type")
    val routingType: String = "NetPrice",

    /** Algorithm ID, default 160 */
    @JsonProperty("algorithm_id")
    val algorithm: Int = 160,

    /** client ID (optional) */
    @JsonProperty("client_order_id")
    val client_order_id: String? = null,

    /** amount (optional) */
    @JsonProperty("amount")
    val amount: BigDecimal? = null,

    /** interval (optional) */
    @JsonProperty("interval")
    val intervalSeconds: Int? = null,

    /** totalTime (optional) */
    @JsonProperty("total_time")
    val durationSeconds: Int? = null,

    /** postOnly (optional) */
    @JsonProperty("post_only")
    val postOnly: Boolean? = null,

    /** continuous flag (optional) */
    @JsonProperty("continuous")
    val continuous: Boolean? = null,

    /** routing option (optional) */
    @JsonProperty("routing_option")
    val routingOption: RoutingOption? = null,

    /** stop_amount (optional) */
    @JsonProperty("stop_amount")
    val stopAmount: BigDecimal? = null,

    /** stop_percent (optional) */
    @JsonProperty("stop_percent")
    val stopPercent: BigDecimal? = null,

    /** max slippage (optional) */
    @JsonProperty("max_slippage")
    val maxSlippage: BigDecimal? = null,

    @JsonProperty("destination")
    val destinationOption: DestinationOption? = null
)
