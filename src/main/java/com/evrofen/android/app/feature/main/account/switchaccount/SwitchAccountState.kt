/*
 * Lists the states the presenter emits and the activity draws: a filtered account list, a progress
 * toggle, an initial no-op, a generic error with a fixed message, and a confirmation request for
 * one account.
 */
package com.evrofen.android.app.feature.main.account.switchaccount

import com.evrofen.android.R
import com.evrofen.android.client.model.UserAccount

sealed class SwitchAccountState {
  class Loaded(val accounts: List<UserAccount>) : SwitchAccountState()
  class Progress(val visible: Boolean) : SwitchAccountState()
  object Initial : SwitchAccountState()
  class ErrorState : SwitchAccountState() {
    val messageResId = R.string.common_error_unknown
  }

  data class ConfirmSwitchAccount(val account: UserAccount) : SwitchAccountState()
}
