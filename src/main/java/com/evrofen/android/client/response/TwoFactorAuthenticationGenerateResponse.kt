/*
 * Wraps the TwoFactorKey read from the JSON key "key".
 */
package com.evrofen.android.client.response

import com.fasterxml.jackson.annotation.JsonProperty

data class TwoFactorAuthenticationGenerateResponse (

    @JsonProperty("key")
    val key: TwoFactorKey
)
