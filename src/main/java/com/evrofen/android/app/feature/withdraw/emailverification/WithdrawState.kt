/*
 * Sealed set of what the verification screen can render; Default, which may carry an error, is the
 * presenter's starting state.
 */
package com.evrofen.android.app.feature.withdraw.emailverification

sealed class WithdrawState {

  data class Default(val error: String? = null) : WithdrawState()

  data class UsdWithdraw(
      val amount: String,
      val email: String
  ) : WithdrawState()

  data class CryptoWithdraw(
      val cryptoAmount: String,
      val usdAmount: String,
      val email: String
  ) : WithdrawState()

}
