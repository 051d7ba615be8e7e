/*
 * Describes a withdrawal as a JSON body: an amount, a currency, a destination address and an
 * optional totp.
 */
package com.evrofen.android.client.request

import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

/**
 * Every parameter has a default (zero amount, empty strings, null totp), so Kotlin also generates
 * a no-argument constructor.
 */
data class UserWithdrawRequest(@JsonProperty("amount") val amount: BigDecimal = BigDecimal.ZERO,
                               @JsonProperty("currency") val currency: String = "",
                               @JsonProperty("address") val address: String = "",
                               @JsonProperty("totp") val totp: String? = null)
