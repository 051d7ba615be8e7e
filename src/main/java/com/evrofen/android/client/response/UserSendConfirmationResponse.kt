/*
 * Holds the single token string that Jackson reads from the token JSON key.
 */
package com.evrofen.android.client.response

import com.fasterxml.jackson.annotation.JsonProperty

data class UserSendConfirmationResponse(
    @JsonProperty("token") val token: String
)
