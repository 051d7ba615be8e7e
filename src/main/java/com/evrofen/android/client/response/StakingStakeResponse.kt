/*
 * Holds a Staking result, an error string or neither; both default to null.
 */
package com.evrofen.android.client.response

import com.evrofen.android.client.model.Staking

data class StakingStakeResponse(val data: Staking? = null, val error: String? = null)
