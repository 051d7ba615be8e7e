package com.evrofen.android.client.request

import com.fasterxml.jackson.annotation.JsonProperty

import java.math.BigDecimal

/**
 * Request object for a bank deposit.
 */
data class BankDepositRequest(@param:JsonProperty("amount") val amount: BigDecimal = BigDecimal.ZERO,
                              @param:JsonProperty("memo") val memo: String = "")
