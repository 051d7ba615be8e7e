/*
 * Maps four uppercase JSON states, from requested to approved or rejected, to constants.
 */
package com.evrofen.android.client.model

import com.fasterxml.jackson.annotation.JsonProperty

enum class PublicOnFileStatus {
    @JsonProperty("REQUESTED") REQUESTED,
    @JsonProperty("PENDING_REVIEW") PENDING_REVIEW,
    @JsonProperty("APPROVED") APPROVED,
    @JsonProperty("REJECTED") REJECTED
}
