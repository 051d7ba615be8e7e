package com.evrofen.android.client.request

import com.fasterxml.jackson.annotation.JsonProperty

import java.math.BigDecimal

/**
 * Bank verification request data.
 */
data class BankVerifyRequest(@param:JsonProperty("verifyAmount1") val verifyAmount1: BigDecimal,
                             @param:JsonProperty("verifyAmount2") val verifyAmount2: BigDecimal,
                             @param:JsonProperty("verifyAmount3") val verifyAmount3: BigDecimal = BigDecimal.ZERO)
