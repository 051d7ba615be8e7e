/*
 * Three render commands the presenter sends to the recipient activity.
 */
package com.evrofen.android.app.feature.withdraw.crypto.recipient

import com.evrofen.android.client.response.Balance
import java.math.BigDecimal
import unnamed.AssetRole

sealed class WithdrawRecipientState {
  /**
   * Defaults give no error and a disabled preview button, which is the presenter's starting state.
   */
  data class Default(val error: String? = null, val enabled: Boolean = false) : WithdrawRecipientState()

  data class SetAddress(val address: String) : WithdrawRecipientState()

  data class SetAmount(
    val amount:  BigDecimal,
    val balance: Balance,
    val input:   AssetRole
  ) : WithdrawRecipientState()
}
