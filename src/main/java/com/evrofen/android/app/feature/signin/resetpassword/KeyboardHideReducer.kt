/*
 * Reducer that keeps the current state and only sets hideKeyboard, asking the view to hide the
 * keyboard.
 */
package com.evrofen.android.app.feature.signin.resetpassword

import unnamed.ResetPasswordState

object KeyboardHideReducer :
    (ResetPasswordState) -> ResetPasswordState {

  override fun invoke(state: ResetPasswordState): ResetPasswordState {
    return state.copy(hideKeyboard = true)
  }
}
