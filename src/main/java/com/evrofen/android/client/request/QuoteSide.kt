/*
 * Side of a quote; Jackson reads and writes each constant as lowercase buy or sell.
 */
package com.evrofen.android.client.request

import com.fasterxml.jackson.annotation.JsonProperty

enum class QuoteSide {
    @JsonProperty("buy")
    BUY,
    @JsonProperty("sell")
    SELL
}
