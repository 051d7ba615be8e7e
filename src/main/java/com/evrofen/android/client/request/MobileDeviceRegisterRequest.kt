/*
 * Jackson-mapped body that pairs a device ID with its push token.
 */
package com.evrofen.android.client.request

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * platform defaults to "A", while deviceId and token have no defaults and must be supplied.
 */
data class MobileDeviceRegisterRequest (
        @JsonProperty("platform") val platform : String = "A",
        @JsonProperty("device_id") val deviceId : String,
        @JsonProperty("token") val token : String
)
