/*
 * Wraps the list of StakingCurrency items found under the data key.
 */
package com.evrofen.android.client.response

import com.evrofen.android.client.model.StakingCurrency

data class StakingCurrencyResponse(val data: List<StakingCurrency>)
