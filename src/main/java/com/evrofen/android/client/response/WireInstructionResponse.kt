package com.evrofen.android.client.response

import com.fasterxml.jackson.annotation.JsonProperty
import com.evrofen.android.client.model.WireInstruction

/**
 * The instructions arrive under the "data" key; callers read them as absent when it is null.
 */
data class WireInstructionResponse(
    @JsonProperty("data") val data: WireInstruction? = null
)
