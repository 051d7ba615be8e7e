/*
 * Hosts the verify-password screen as the view side of VerifyPasswordPresenter. onCreate builds
 * the presenter from the injected factory and binds itself. The presenter then subscribes to the
 * click and text streams exposed here and pushes states back through render.
 */
package com.evrofen.android.app.feature.setting.verifypassword

import android.os.Bundle
import com.jakewharton.rxbinding2.view.clicks
import com.jakewharton.rxbinding2.widget.textChanges
import com.evrofen.android.databinding.ActivityVerifyPasswordBinding
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import javax.inject.Inject
import unnamed.VerifyPasswordRenderer
import unnamed.VerifyPasswordState
import unnamed.ViewBindingDelegate

@AndroidEntryPoint
class VerifyPasswordActivity : Hilt_VerifyPasswordActivity(), VerifyPasswordRenderer {

  /**
   * Hilt fills this during super.onCreate, so it must not be read before that call.
   */
  @Inject
  lateinit var factory: VerifyPasswordPresenter.PresenterFactory

  ////////////////////////////////////////////////////////////////////////
  // VIEW BINDINGS

  private val binding: ActivityVerifyPasswordBinding by ViewBindingDelegate(ActivityVerifyPasswordBinding::class.java, this)

  ////////////////////////////////////////////////////////////////////////
  // EVENTS

  private val submitClicks: Observable<Unit> by lazy(LazyThreadSafetyMode.NONE) {
    // Built once on first access, so every clicks() call returns this same stream; NONE skips
    // locking, so first access must stay on one thread.
    binding.submitButton.clicks()
  }

  private val passwordTextChanges: Observable<String> by lazy(LazyThreadSafetyMode.NONE) {
    // RxBinding emits the current text on subscribe, so a password value exists before the first
    // click.
    binding.passwordEditText.textChanges().map(CharSequence::toString)
  }

  ////////////////////////////////////////////////////////////////////////
  // LIFECYCLE

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    factory.create(notifier).bind(this)
  }

  ////////////////////////////////////////////////////////////////////////
  // RENDERER

  override fun render(state: VerifyPasswordState) {
    binding.submitButton.isEnabled = state.enabled
    // A null error shows nothing, and a non-null one goes to showWarningToast on each render
    // carrying it.
    state.error?.let(this::showWarningToast)
  }

  ////////////////////////////////////////////////////////////////////////
  // INPUTS

  override fun clicks(): Observable<Unit> = submitClicks

  override fun passwordChanges(): Observable<String> = passwordTextChanges
}
