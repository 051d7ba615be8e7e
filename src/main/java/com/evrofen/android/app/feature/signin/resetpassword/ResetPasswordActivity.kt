/*
 * View for the reset-password screen: it exposes the email field's text and the reset button's
 * clicks as streams, and renders state as toasts plus an optional keyboard hide. onCreate builds
 * the presenter through the injected factory and binds it to this activity.
 */
package com.evrofen.android.app.feature.signin.resetpassword

import android.os.Bundle
import com.jakewharton.rxbinding2.view.clicks
import com.jakewharton.rxbinding2.widget.textChanges
import com.evrofen.android.databinding.ActivityResetPasswordBinding
import io.reactivex.Observable
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import unnamed.ResetPasswordState
import unnamed.ResetPasswordView
import unnamed.ViewBindingDelegate

class ResetPasswordActivity :
    Hilt_ResetPasswordActivity(), ResetPasswordView {

  private val binding by ViewBindingDelegate(ActivityResetPasswordBinding::class.java, this)

  @Inject lateinit var factory: ResetPasswordPresenter.Factory

  override val emailTextChanges: Observable<String> by lazy(LazyThreadSafetyMode.NONE) {
    binding.emailEditText.textChanges()
        .map(CharSequenceToString)
  }

  override val resetClicks: Observable<Unit> by lazy(LazyThreadSafetyMode.NONE) {
    binding.resetButton.clicks()
  }

  override fun render(state: ResetPasswordState) {
    with(state) {
      error?.let { showWarningToast(it) }
      message?.let { showSuccessToast(it) }

      // KeyboardHideReducer sets this flag on each reset click; the fresh state built by the error
      // reducer drops it back to its default.
      if (hideKeyboard) {
        hideKeyboard()
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    factory.create(savedInstanceState, notifier)
        .bind(this)
  }
}
