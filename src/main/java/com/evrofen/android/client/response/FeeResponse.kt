/*
 * Carries a single fee amount as a BigDecimal, and a missing value becomes zero.
 */
package com.evrofen.android.client.response

import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

data class FeeResponse(@JsonProperty("fee") val fee: BigDecimal = BigDecimal.ZERO)
