package com.evrofen.android.networking.retrofit

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The body the server sends with a failed request: `{"error": "<message>"}`.
 */
data class ErrorResponse(@JsonProperty("error") val error: String? = null)
