/*
 * Reducer that puts the error from an ErrorResponse into the state and keeps codeValid, so the
 * submit button's enabled state does not change.
 */
package com.evrofen.android.app.feature.withdraw.twostepverification

import com.evrofen.android.networking.retrofit.ErrorResponse
import unnamed.TwoStepVerificationState

class ErrorStateReducer(
    private val response: ErrorResponse
) : (TwoStepVerificationState) -> TwoStepVerificationState {

  override fun invoke(state: TwoStepVerificationState): TwoStepVerificationState {
    return TwoStepVerificationState(error = response.error, codeValid = state.codeValid)
  }
}
