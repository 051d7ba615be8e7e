/*
 * Drives the verify-password screen. A submit click takes the latest password and finishes the
 * screen with it as the result, and each password edit emits a state that enables submit only when
 * the password is non-empty.
 */
package com.evrofen.android.app.feature.setting.verifypassword

import android.content.Intent
import com.uber.autodispose.autoDispose
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import unnamed.AppNavigator
import unnamed.BasePresenter
import unnamed.VerifyPasswordRenderer
import unnamed.VerifyPasswordState
import io.reactivex.android.schedulers.AndroidSchedulers

class VerifyPasswordPresenter @AssistedInject constructor(
  @Assisted navigator: AppNavigator,
) : BasePresenter<VerifyPasswordRenderer, VerifyPasswordState>(
  VerifyPasswordState()
) {

  private val navigator: AppNavigator = navigator

  override fun bind(renderer: VerifyPasswordRenderer) {
    super.bind(renderer)

    // withLatestFrom drops clicks that come before any password emission, and the error is cleared
    // before the switch to the main thread.
    renderer.clicks()
      .withLatestFrom(renderer.passwordChanges(), PasswordSelector)
      .doOnNext { reduce(ClearErrorState) }
      .observeOn(AndroidSchedulers.mainThread())
      .autoDispose(renderDisposable)
      .subscribe { password ->
        reduce(ResetErrorState)
        // The caller reads the password from the result under the key result_extra.
        navigator.finishWithResult(Intent().putExtra("result_extra", password))
      }

    // Each edit builds a fresh state instead of a copy, so fields other than enabled take
    // constructor defaults; for example, text "" gives enabled = false.
    renderer.passwordChanges()
      .autoDispose(renderDisposable)
      .subscribe { password -> emitState(VerifyPasswordState(enabled = password.isNotEmpty())) }
  }

  // PresenterFactory

  @AssistedFactory
  interface PresenterFactory {
    fun create(navigator: AppNavigator): VerifyPasswordPresenter
  }
}
