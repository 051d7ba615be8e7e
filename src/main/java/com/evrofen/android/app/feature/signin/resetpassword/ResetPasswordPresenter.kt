/*
 * Sends a password-reset email to the address typed on the screen. Each reset click is paired with
 * the latest email text, logged, used to hide the keyboard through reduce, and then used to start
 * the request. A successful send opens the resend-link screen for that email and closes this one.
 * A failure shows the error and keeps listening for clicks.
 */
package com.evrofen.android.app.feature.signin.resetpassword

import android.os.Bundle
import com.uber.autodispose.autoDispose
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import unnamed.ActivityNavigator
import unnamed.OnboardingState
import unnamed.AnalyticsManager
import unnamed.AppNavigator
import unnamed.BasePresenter
import unnamed.ResetPasswordState
import unnamed.ResetPasswordView
import unnamed.UserManager
import unnamed.log

class ResetPasswordPresenter(
    navigator: ActivityNavigator,
    private val userManager: UserManager,
    private val analyticsManager: AnalyticsManager,
) : BasePresenter<ResetPasswordView, ResetPasswordState>(ResetPasswordState()) {

  private val navigator: AppNavigator = navigator

  override fun bind(renderer: ResetPasswordView) {
    super.bind(renderer)

    renderer.resetClicks
        .withLatestFrom(
            renderer.emailTextChanges,
            EmailSelector(),
        )
        .doOnNext {
          analyticsManager.logEvent(OnboardingState.ONB_LOGIN_RESET_PW)
        }
        .doOnNext {
          reduce(KeyboardHideReducer)
        }
        .flatMapSingle { email ->
          // emit the email once the request has completed
          userManager.sendResetPassword(email)
              .toSingleDefault(email)
        }
        .observeOn(AndroidSchedulers.mainThread())
        .doOnError {
          reduce(ResetPasswordErrorReducer(it))
          it.log()
        }
        .retry()
        .autoDispose(renderDisposable)
        .subscribe(
            { email ->
              navigator.showResendLink(email)
              navigator.close()
            },
            {
              reduce(ResetPasswordErrorReducer(it))
              it.log()
            },
        )
  }

  interface Factory {

    fun create(
        savedInstanceState: Bundle?,
        navigator: ActivityNavigator,
    ): ResetPasswordPresenter
  }

  /**
   * Drops the click's Unit and keeps the text, so the stream carries the email.
   */
  private class EmailSelector : BiFunction<Unit, String, String> {

    override fun apply(
        unit: Unit,
        email: String,
    ): String {
      return email
    }
  }
}
