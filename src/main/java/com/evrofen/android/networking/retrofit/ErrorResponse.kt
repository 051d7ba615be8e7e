package com.evrofen.android.networking.retrofit

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The body the server sends with a failed request: `{"error": "<message>", "code": "<code>"}`
 * (code "106": a two-factor code is needed), and the HTTP status of the answer.
 */
data class ErrorResponse(
    @JsonProperty("error") val error: String? = null,
    @JsonProperty("code") val errorCode: String? = null,
    @JsonIgnore val statusCode: Int = 0
)
