/*
 * Carries a refresh token, which Jackson serializes under the refresh_token key.
 */
package com.evrofen.android.client.request

import com.fasterxml.jackson.annotation.JsonProperty

data class SessionTokenRequest(
        @JsonProperty("refresh_token") val refreshToken: String
)
