/*
 * Maps snake_case JSON keys to properties; only accessToken has a default, so userAccount and
 * refreshToken must be supplied.
 */
package com.evrofen.android.client.response

import com.fasterxml.jackson.annotation.JsonProperty
import com.evrofen.android.client.model.UserAccount

data class SwitchAccountResponse(
    @JsonProperty("access_token") val accessToken: String = "",
    @JsonProperty("user_account") val userAccount: UserAccount,
    @JsonProperty("refresh_token") val refreshToken: Token
)
