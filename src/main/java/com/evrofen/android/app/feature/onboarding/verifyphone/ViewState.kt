/*
 * States the presenter emits to the renderer: phone text, panel visibility and optional message or
 * error.
 */
package com.evrofen.android.app.feature.onboarding.verifyphone

sealed class ViewState {
  data class SetPhone(val phone: String) : ViewState()
  object ShowVerifyView : ViewState()
  data class Default(val message: String? = null, val error: String? = null) : ViewState()
  data class ShowWrongNumberView(val show: Boolean) : ViewState()
}
