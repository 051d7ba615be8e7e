package com.evrofen.android.app.feature.staking.detail

import com.evrofen.android.R
import com.evrofen.android.client.model.StakingTransaction
import java.math.BigDecimal
import unnamed.AssetHistoryItem

sealed class StakingDetailState {
  class Staked(
    val amount: BigDecimal,
    val fiatAmount: BigDecimal,
  ): StakingDetailState()

  class Unstaked(
    val amount: BigDecimal,
    val fiatAmount: BigDecimal,
  ): StakingDetailState()

  /**
   * The passed list is kept by reference behind a read-only type, so later changes to that list
   * still show here.
   */
  class TransactionsLoaded(
    items: ArrayList<StakingTransaction>
  ): StakingDetailState() {
    val items: List<StakingTransaction> = items
  }

  object Idle: StakingDetailState()

  class ErrorUnknown: StakingDetailState() {
    val messageRes = R.string.common_error_unknown
  }

  /**
   * Same as TransactionsLoaded: the caller's list is shared, not copied.
   */
  class HistoryLoaded(
    items: ArrayList<AssetHistoryItem>
  ): StakingDetailState() {
    val items: List<AssetHistoryItem> = items
  }
}
