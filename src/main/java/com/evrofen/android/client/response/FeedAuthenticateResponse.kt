/*
 * Maps a feed authentication reply. Only type is required, and a missing sequence defaults to 1
 * and timestamp to 0.
 */
package com.evrofen.android.client.response

import com.fasterxml.jackson.annotation.JsonProperty

data class FeedAuthenticateResponse(@JsonProperty("type") val type: String,
                               @JsonProperty("sequence") val sequence: Long = 1,
                               @JsonProperty("timestamp") val timestamp: Long = 0)
