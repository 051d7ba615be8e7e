package com.evrofen.android.client.response

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The answer to a sign-in and to me(). Only a sign-in carries a refresh token.
 */
data class UserSignInResponse(
    @JsonProperty("api_key") val apiKey: ApiKey = ApiKey(),
    @JsonProperty("refresh_token") val refreshToken: Token? = null
)
