/*
 * Maps the JSON strings "stake" and "reward" to the two entry kinds.
 */
package com.evrofen.android.client.model

import com.fasterxml.jackson.annotation.JsonProperty

enum class StakingTransactionType {
    @JsonProperty(value = "stake")          STAKE,
    @JsonProperty(value = "reward")         REWARD
}
