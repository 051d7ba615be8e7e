/*
 * Sealed set of states the invite presenter emits. Idle is the starting state, and EmailError with
 * a null error clears the email message.
 */
package com.evrofen.android.app.feature.main.account.manage.invite

import com.evrofen.android.R

sealed class InviteState {
  object Idle : InviteState()

  data class EnableSend(val enable: Boolean) : InviteState()
  data class EmailError(val error: Int? = null) : InviteState()
  data class InvitationSent(val emails: List<String>) : InviteState()
  data class Error(val error: Int = R.string.common_error_unknown) : InviteState()

  data class Custody(val custody: Boolean) : InviteState()
}
