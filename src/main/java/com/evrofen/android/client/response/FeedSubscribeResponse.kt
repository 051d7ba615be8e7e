/*
 * A generic envelope for a subscribed feed message, wrapping a payload of type T with a sequence,
 * a recipient and a timestamp.
 */
package com.evrofen.android.client.response

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * T is covariant, so an envelope of a subtype can stand where one of its supertype is expected.
 * Payload and recipient default to null.
 */
data class FeedSubscribeResponse<out T>(@JsonProperty("sequence") val sequence: Long = 1,
                               @JsonProperty("recipient") val recipient: String? = null,
                               @JsonProperty("timestamp") val timestamp: Long = 0,
                               @JsonProperty("payload") val payload: T? = null)
