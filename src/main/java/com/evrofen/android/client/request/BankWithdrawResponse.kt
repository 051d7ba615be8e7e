/*
 * Holds the reply to a bank withdrawal, read from JSON by Jackson.
 */
package com.evrofen.android.client.request

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The tx_status key fills status.
 */
data class BankWithdrawResponse(@JsonProperty("id") val id: String = "",
                                @JsonProperty("success") val success: Boolean = false,
                                @JsonProperty("tx_status") val status: Int = 0)
