/*
 * Maps staking transaction states from JSON to constants, each also holding a status string.
 */
package com.evrofen.android.client.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Status of a Staking Transaction
 */
enum class StakeTransactionStatus(val status: String) {
    @JsonProperty("Pending") PENDING("Pending"),
    @JsonProperty("Stake Processing") STAKE_PROCESSING("Stake Processing"),
    @JsonProperty("Stake Failed") STAKE_FAILED("Stake Failed"),
    @JsonProperty("Staking") STAKING("Staking"),
    @JsonProperty("Unstaked") UNSTAKED("Unstaked"),
    @JsonProperty("Unstake Pending") UNSTAKE_PENDING("Unstake Pending"),
    @JsonProperty("Unstake Processing") UNSTAKE_PROCESSING("Unstake Processing"),
    @JsonProperty("Unstake Failed") UNSTAKE_FAILED("Unstake Failed"),
    /**
     * The JSON value is lowercase "done" while status is "Done", so status does not always equal
     * the JSON value.
     */
    @JsonProperty("done") DONE("Done"),
    @JsonProperty("Canceled") CANCELED("Canceled");
}
