/*
 * Jackson-mapped body describing one push notification: its target token, title, message, type and
 * an optional payload string.
 */
package com.evrofen.android.client.request

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every field has a default, either an empty string or a null payload, so it can be built with no
 * arguments.
 */
data class MobileSendPushRequest (
        @JsonProperty("token") val token : String = "",
        @JsonProperty("title") val title : String = "",
        @JsonProperty("message") val message : String = "",
        @JsonProperty("type") val type : String = "",
        @JsonProperty("payload") val payload : String? = null
)
