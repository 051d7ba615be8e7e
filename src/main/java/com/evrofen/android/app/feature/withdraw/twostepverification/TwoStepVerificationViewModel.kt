/*
 * Presenter for the two-step withdraw screen that turns the view's PIN text and submit clicks into
 * state changes and a withdraw call. Each submit pairs with the latest PIN and calls
 * userManager.withdraw with values from the launch Extra; a Left is reduced into the error state,
 * and a Right navigates to the success screen. Every PIN change separately revalidates the code
 * length, and both subscriptions end through renderDisposable.
 */
package com.evrofen.android.app.feature.withdraw.twostepverification

import android.content.Intent
import com.uber.autodispose.autoDispose
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import unnamed.ActivityNavigator
import unnamed.AppNavigator
import unnamed.Either
import unnamed.BasePresenter
import unnamed.TwoStepVerificationState
import unnamed.TwoStepVerificationView
import unnamed.UserManager

class TwoStepVerificationViewModel @AssistedInject constructor(
    @Assisted navigator: ActivityNavigator,
    @Assisted val intent: Intent,
    private val userManager: UserManager
) : BasePresenter<TwoStepVerificationView, TwoStepVerificationState>(
    TwoStepVerificationState()) {

  private val navigator: AppNavigator = navigator
  /**
   * Parsed from the intent on first access, which happens on the first submit.
   */
  private val extra by lazy(ExtraProvider(this))

  override fun bind(renderer: TwoStepVerificationView) {
    super.bind(renderer)

    // withLatestFrom emits only for clicks that arrive after the PIN stream has emitted at least
    // once; earlier clicks are dropped.
    renderer.submitClicks()
        .withLatestFrom(renderer.pinTextChanges(), CodeSelector)
        .retry()
        .flatMap { code ->
          userManager.withdraw(extra.crypto, extra.currency, extra.address, code).toObservable()
        }
        .autoDispose(renderDisposable)
        .subscribe { either ->
          when (either) {
            is Either.Left -> reduce(ErrorStateReducer(either.leftValue))
            is Either.Right -> navigator.showWithdrawSuccess(extra.crypto, extra.usd, extra.currency)
          }
        }

    renderer.pinTextChanges()
        .autoDispose(renderDisposable)
        .subscribe { code ->
          reduce(CodeLengthReducer(code))
        }
  }

  @AssistedFactory
  interface Factory {
    fun create(intent: Intent, navigator: ActivityNavigator): TwoStepVerificationViewModel
  }
}
