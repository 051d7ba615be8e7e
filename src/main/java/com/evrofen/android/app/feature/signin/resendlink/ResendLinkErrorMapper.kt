/*
 * Replaces any state with one that holds only the failure's message; a null message shows no
 * toast.
 */
package com.evrofen.android.app.feature.signin.resendlink

import unnamed.ResendLinkState

class ResendLinkErrorMapper(
    private val error: Throwable,
) : (ResendLinkState) -> ResendLinkState {

  override fun invoke(state: ResendLinkState): ResendLinkState {
    return ResendLinkState(error = error.message)
  }
}
