package com.evrofen.android.client.request

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Response object for a bank deposit.
 */
data class BankDepositResponse(@param:JsonProperty("success") val success: Boolean = false,
                               @param:JsonProperty("tx_status") val status: Int = 0)
