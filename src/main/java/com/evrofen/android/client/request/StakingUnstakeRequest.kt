/*
 * Names the stake to unstake by its numeric id and currency.
 */
package com.evrofen.android.client.request

data class StakingUnstakeRequest(val id: Long, val currency: String)
