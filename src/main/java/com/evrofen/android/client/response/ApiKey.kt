/*
 * Login result read from JSON with tokens, a login id and the user; every parameter has a default,
 * so a no-argument constructor also exists.
 */
package com.evrofen.android.client.response

import com.fasterxml.jackson.annotation.JsonProperty

data class ApiKey(
    @JsonProperty("access_token") val accessToken: String = "",
    @JsonProperty("login_id") val loginId: String = "",
    @JsonProperty("user") val user: User = User(),
    @JsonProperty("tokentwo") val tokenTwo: String = "")
