/*
 * Pairs a trading pair name with its margin level percent, read from the JSON key
 * margin_level_percent.
 */
package com.evrofen.android.client.response

import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

/**
 * This is a plain class, not a data class, so equality is by reference and there is no generated
 * toString.
 */
class MarginPairResponse(
        val pair: String,
        @JsonProperty("margin_level_percent") val marginLevelPercent: BigDecimal
)
