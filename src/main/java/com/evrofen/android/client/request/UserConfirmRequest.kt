/*
 * Sends a confirmation type and its one-time code as a JSON body.
 */
package com.evrofen.android.client.request

import com.fasterxml.jackson.annotation.JsonProperty

data class UserConfirmRequest(@JsonProperty("type") val type: String,
                              @JsonProperty("otp") val otp: String)
