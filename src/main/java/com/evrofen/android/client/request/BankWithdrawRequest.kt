/*
 * Carries a bank withdrawal request. Jackson maps each field to the JSON key in its JsonProperty
 * annotation.
 */
package com.evrofen.android.client.request

import com.fasterxml.jackson.annotation.JsonProperty

import java.math.BigDecimal

/**
 * Every parameter has a default, so a no-argument constructor exists. Only totp may be null, and
 * wire is written as isWire.
 */
data class BankWithdrawRequest(@JsonProperty("amount") val amount: BigDecimal = BigDecimal.ZERO,
                               @JsonProperty("type") val type: String = "",
                               @JsonProperty("totp") val totp: String? = null,
                               @JsonProperty("currency") val currency: String = "",
                               @JsonProperty("memo") val memo:String = "",
                               @JsonProperty("isWire") val wire: Boolean = false)
