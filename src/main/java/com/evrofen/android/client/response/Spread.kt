/*
 * Pairs a difference with an average; each is zero unless given.
 */
package com.evrofen.android.client.response

import java.math.BigDecimal

data class Spread(
    val difference: BigDecimal = BigDecimal.ZERO,
    val average: BigDecimal = BigDecimal.ZERO
)
