/*
 * Holds the three string fields of a signed upload reply, which Jackson maps from their JSON keys.
 */
package com.evrofen.android.client.response

import com.fasterxml.jackson.annotation.JsonProperty

data class UploadSignedUrlResponse(
    @JsonProperty("url") val url: String,
    @JsonProperty("signed_request") val signedRequest: String,
    @JsonProperty("signed_url") val signedUrl: String
)
