/*
 * Wraps one public token, sent under the JSON key public_token.
 */
package com.evrofen.android.client.request

import com.fasterxml.jackson.annotation.JsonProperty

data class ListBankRequest(
        @JsonProperty("public_token") val publicToken: String
)
