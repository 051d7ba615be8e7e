/*
 * Reducer that keeps the current error and sets codeValid only for a code of exactly six
 * characters; "12345" gives false.
 */
package com.evrofen.android.app.feature.withdraw.twostepverification

import unnamed.TwoStepVerificationState

class CodeLengthReducer(
    private val code: String
) : (TwoStepVerificationState) -> TwoStepVerificationState {

  override fun invoke(state: TwoStepVerificationState): TwoStepVerificationState {
    return TwoStepVerificationState(error = state.error, codeValid = code.length == 6)
  }
}
