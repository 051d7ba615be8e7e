/*
 * Request body to stake a quantity of a currency, with an optional end_date that defaults to null.
 */
package com.evrofen.android.client.request

import com.fasterxml.jackson.annotation.JsonProperty
import org.joda.time.DateTime
import java.math.BigDecimal

data class StakingStakeRequest (
    @JsonProperty("quantity") val quantity: BigDecimal,
    @JsonProperty("currency") val currency: String,
    @JsonProperty("end_date") val endDate: DateTime? = null
)
