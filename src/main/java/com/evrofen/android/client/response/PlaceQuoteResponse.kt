package com.evrofen.android.client.response

import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

/**
 * Represents response object for place quote call.
 */
data class PlaceQuoteResponse(
	val id: Long,
	@JsonProperty("side_id") val sideId: Long,
	val action: String,
	@JsonProperty("algorithm_id") val algorithmId: Long,
	val algorithm: String,
	val type: String,
	val pair: String,
	val quantity: BigDecimal,
	val price: BigDecimal,
	val amount: BigDecimal,
	@JsonProperty("net_market_amount") val netMarketAmount: BigDecimal,
	val filled: BigDecimal,
	val vwap: BigDecimal,
	@JsonProperty("filled_amount") val filledAmount: BigDecimal,
	val fees: BigDecimal,
	@JsonProperty("net_proceeds") val netProceeds: Long,
	val status: String,
	@JsonProperty("status_code") val statusCode: Long,
	@JsonProperty("routing_option") val routingOption: String,
	@JsonProperty("routing_type") val routingType: String,
	@JsonProperty("time_in_force") val timeInForce: String,
	val expires: Any?,
	val dateupdated: String,
	@JsonProperty("client_order_id") val clientOrderId: String,
	@JsonProperty("user_tx_id") val userTxId: String,
	@JsonProperty("o_action")val oAction: String,
	@JsonProperty("algo_id") val algoId: Long,
	@JsonProperty("algorithm_options") val algorithmOptions: Any?,
	val destination: String,
	@JsonProperty("quote_id") val quoteId: String
)
