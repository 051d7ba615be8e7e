package com.evrofen.android.networking.retrofit

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The body the server sends with a failed request: `{"error": "<message>", "code": "<code>"}`
 * (code "106": a two-factor code is needed), and the HTTP status of the answer.
 */
data class ErrorResponse(
    @JsonProperty("error") val error: String? = null,
    @JsonProperty("code") val errorCode: String? = null
) {
    /** Set by the call adapter from the answer; not part of the body, nor of equality. */
    @JsonIgnore
    var statusCode: Int = 0
}
