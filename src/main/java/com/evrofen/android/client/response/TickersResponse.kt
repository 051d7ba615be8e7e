/*
 * Wraps the Ticker list found under the JSON key "data", which is empty by default.
 */
package com.evrofen.android.client.response

import com.fasterxml.jackson.annotation.JsonProperty

data class TickersResponse (

    @JsonProperty("data")
    val data: List<Ticker> = listOf()
)
