/*
 * Holds the session and refresh Token objects read from the "session_token" and "refresh_token"
 * keys.
 */
package com.evrofen.android.client.response

import com.fasterxml.jackson.annotation.JsonProperty

data class TokenResponse (

        @JsonProperty("session_token")
        val sessionToken: Token,

        @JsonProperty("refresh_token")
        val refreshToken: Token
)
