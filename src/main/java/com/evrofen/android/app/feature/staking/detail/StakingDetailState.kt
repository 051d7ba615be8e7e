package com.evrofen.android.app.feature.staking.detail

import com.evrofen.android.R
import com.evrofen.android.client.model.StakingTransaction
import java.math.BigDecimal
import unnamed.AssetHistoryItem

sealed class StakingDetailState {
  class StakingBalance(
    val amount: BigDecimal,
    val value: BigDecimal,
  ): StakingDetailState()

  class Rewards(
    val amount: BigDecimal,
    val value: BigDecimal,
  ): StakingDetailState()

  /**
   * The passed list is kept by reference, so later changes to that list still show here.
   */
  class ActiveStakes(
    val stakes: List<StakingTransaction>
  ): StakingDetailState()

  object Idle: StakingDetailState()

  class Error: StakingDetailState() {
    val messageRes = R.string.common_error_unknown
  }

  /**
   * Same as ActiveStakes: the caller's list is shared, not copied.
   */
  class AssetHistory(
    val transactions: List<AssetHistoryItem>
  ): StakingDetailState()
}
