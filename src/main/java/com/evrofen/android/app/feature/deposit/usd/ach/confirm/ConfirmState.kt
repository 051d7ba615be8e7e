/*
 * Render states for the deposit confirm screen: one for idle or error, and one for a filled
 * summary.
 */
package com.evrofen.android.app.feature.deposit.usd.ach.confirm

import com.evrofen.android.client.response.LinkedBank
import com.evrofen.android.client.response.User
import java.math.BigDecimal

sealed class ConfirmState {

  data class Default(
      val loading: Boolean = false,
      val error: String? = null
  ) : ConfirmState()

  /**
   * The amount here comes from the launch extra, not from the user or the bank.
   */
  data class SetSummary(
      val user: User,
      val bank: LinkedBank,
      val amount: BigDecimal
  ) : ConfirmState()
}
