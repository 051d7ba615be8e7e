/*
 * The states the e-mail verification view renders: the address being verified, or a one-off error
 * or info message.
 */
package com.evrofen.android.app.feature.onboarding.verifyemail

sealed class ViewState {
  /**
   * Both fields are optional; the presenter fills one or the other.
   */
  data class MessageState(val error: String? = null, val message: String? = null) : ViewState()
  data class EmailState(val email: String) : ViewState()
}
