/*
 * Enum of account kinds; Jackson maps each constant to its lowercase JSON string.
 */
package com.evrofen.android.client.response

import com.fasterxml.jackson.annotation.JsonProperty

enum class AccountType {
    @JsonProperty("individual") INDIVIDUAL,
    @JsonProperty("corporation") CORPORATION,
    @JsonProperty("business") BUSINESS
}
