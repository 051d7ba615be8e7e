/*
 * Carries a password string, which Jackson serializes under the password key.
 */
package com.evrofen.android.client.request

import com.fasterxml.jackson.annotation.JsonProperty

data class TwoFactorAuthenticationGenerateRequest (
    @JsonProperty("password") val password: String
)
