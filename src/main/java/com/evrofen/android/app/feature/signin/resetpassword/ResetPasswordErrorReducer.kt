/*
 * Replaces the whole state with one carrying only the failure's message, so hideKeyboard and
 * message fall back to their defaults.
 */
package com.evrofen.android.app.feature.signin.resetpassword

import unnamed.ResetPasswordState

class ResetPasswordErrorReducer(
    private val error: Throwable,
) : (ResetPasswordState) -> ResetPasswordState {

  override fun invoke(state: ResetPasswordState): ResetPasswordState {
    return ResetPasswordState(error = error.message)
  }
}
