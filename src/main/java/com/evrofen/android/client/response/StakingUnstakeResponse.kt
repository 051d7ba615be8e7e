/*
 * Wraps the list of Staking items found under the data key.
 */
package com.evrofen.android.client.response

import com.evrofen.android.client.model.Staking

data class StakingUnstakeResponse(val data: List<Staking>)
