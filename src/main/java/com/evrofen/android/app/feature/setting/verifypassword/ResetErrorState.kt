/*
 * Reducer returning a copy of the verify-password state whose error is null, other fields kept.
 */
package com.evrofen.android.app.feature.setting.verifypassword

import unnamed.VerifyPasswordState

object ResetErrorState : (VerifyPasswordState) -> VerifyPasswordState {
  override fun invoke(input: VerifyPasswordState): VerifyPasswordState {
    return input.copy(error = null)
  }
}
