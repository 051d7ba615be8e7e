/*
 * Carries a username and password for sign-in as JSON; totp is optional and stays null when the
 * caller gives none.
 */
package com.evrofen.android.client.request

import com.fasterxml.jackson.annotation.JsonProperty

data class UserSignInRequest(@JsonProperty("username") val username: String,
                             @JsonProperty("password") val password: String,
                             @JsonProperty("totp") val totp: String? = null)
