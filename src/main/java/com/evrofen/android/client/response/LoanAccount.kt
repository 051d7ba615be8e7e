/*
 * Holds the account-level margin figures for a loan account as read from JSON. Monetary amounts
 * are BigDecimal.
 */
package com.evrofen.android.client.response

import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

/**
 * The three margin levels are Double rather than BigDecimal, so they are floating-point values and
 * not exact decimals.
 */
data class LoanAccount(
    @JsonProperty("account_value") val accountValue: BigDecimal,
    val equity: BigDecimal,
    @JsonProperty("position_notional") val positionNotional: BigDecimal,
    val collateral: BigDecimal,
    @JsonProperty("free_collateral") val freeCollateral: BigDecimal,
    @JsonProperty("margin_level") val marginLevel: Double,
    @JsonProperty("margin_call_level") val marginCallLevel: Double,
    @JsonProperty("maintenance_margin_level") val maintenanceMarginLevel: Double

)
