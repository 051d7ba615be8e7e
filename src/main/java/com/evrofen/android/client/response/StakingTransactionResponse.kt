/*
 * Wraps the list of StakingTransaction items found under the data key.
 */
package com.evrofen.android.client.response

import com.evrofen.android.client.model.StakingTransaction

data class StakingTransactionResponse(val data: List<StakingTransaction>)
