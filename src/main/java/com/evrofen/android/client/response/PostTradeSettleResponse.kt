/*
 * Carries account exposure, equity and liquidation figures mapped from snake_case JSON keys.
 */
package com.evrofen.android.client.response

import com.fasterxml.jackson.annotation.JsonProperty

import java.math.BigDecimal

/**
 * Every field is mutable and defaults to zero, so any field missing from the input stays zero.
 */
data class PostTradeSettleResponse(
		@JsonProperty("exposure")
		var exposure: BigDecimal = BigDecimal.ZERO,
		@JsonProperty("available_exposure")
		var availableExposure: BigDecimal = BigDecimal.ZERO,
		@JsonProperty("equity")
		var equity: BigDecimal = BigDecimal.ZERO,
		@JsonProperty("equity_for_withdrawals")
		var equityForWithdrawals: BigDecimal = BigDecimal.ZERO,
		@JsonProperty("exposure_limit")
		var exposureLimit: BigDecimal = BigDecimal.ZERO,
		@JsonProperty("liquidation_level")
		var liquidationLevel: Float = 0f
)
