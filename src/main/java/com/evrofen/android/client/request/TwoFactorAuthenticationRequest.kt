/*
 * Carries a TOTP value as a string, which Jackson serializes under the totp key.
 */
package com.evrofen.android.client.request

import com.fasterxml.jackson.annotation.JsonProperty

data class TwoFactorAuthenticationRequest (
    @JsonProperty("totp") val totp: String
)
