/*
 * Reducer returning a copy of the verify-password state with its error set to null.
 */
package com.evrofen.android.app.feature.setting.verifypassword

import unnamed.VerifyPasswordState

object ClearErrorState : (VerifyPasswordState) -> VerifyPasswordState {
  override fun invoke(input: VerifyPasswordState): VerifyPasswordState {
    return input.copy(error = null)
  }
}
