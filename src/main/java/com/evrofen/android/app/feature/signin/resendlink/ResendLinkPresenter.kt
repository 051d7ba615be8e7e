/*
 * Drives the resend-link screen in one of three ways, chosen once in bind. A stored access token
 * closes the screen. A data URI on the Intent sends its last path segment to the new-password
 * screen. Otherwise, the email from the Intent extra is used to resend the reset email on each
 * resend click. Results reach the view only through reduce, which replaces the state with either a
 * success message or an error.
 */
package com.evrofen.android.app.feature.signin.resendlink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.evrofen.android.R
import com.uber.autodispose.autoDispose
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.ActivityNavigator
import unnamed.OnboardingState
import unnamed.AnalyticsManager
import unnamed.AppNavigator
import unnamed.BasePresenter
import unnamed.ResendLinkState
import unnamed.ResendLinkView
import unnamed.UserManager
import unnamed.UserPreferences
import unnamed.log

class ResendLinkPresenter(
    private val intent: Intent,
    navigator: ActivityNavigator,
    private val context: Context,
    private val userManager: UserManager,
    private val userPreferencesManager: UserPreferences,
    private val analyticsManager: AnalyticsManager,
) : BasePresenter<ResendLinkView, ResendLinkState>(ResendLinkState()) {

  private val navigator: AppNavigator = navigator

  override fun bind(renderer: ResendLinkView) {
    super.bind(renderer)

    // A signed-in user (session token present) needs no reset: no subscriptions are made and the
    // screen is closed.
    val userSessionToken = userPreferencesManager.accessToken

    // Returning here sets up no subscriptions, so the view's click streams are never observed.
    if (userSessionToken != null) {
      navigator.close()
      return;
    }

    val uri = intent.data

    // opened from a link: the token is the last path segment
    if (uri != null) {
      // Everything after the last '/' is the token: a URI string ending in /reset/ab12 gives ab12,
      // and a string with no '/' is used whole, because lastIndexOf returns -1.
      val verificationToken = uri.toString().substring(uri.toString().lastIndexOf("/") + 1)

      navigator.showNewPassword(verificationToken)
      navigator.close()
    } else {
      // The screen cannot run without the email, so a missing extra throws during bind.
      val extra: ResendLinkActivity.Extra = intent.getParcelableExtra("extra_key")
          ?: throw RuntimeException(
              "Missing `extra` key of type=${ResendLinkActivity.Extra::class.java}",
          )
      val email = extra.email

      renderer.resendClicks
          .doOnNext {
            analyticsManager.logEvent(OnboardingState.ONB_LOGIN_RESET_PW_RESEND)
          }
          .flatMapSingle {
            // Each click starts its own request, so requests can overlap; completion is mapped to
            // Unit so the stream emits once for each finished send.
            userManager.sendResetPassword(email).toSingleDefault(Unit)
          }
          .observeOn(AndroidSchedulers.mainThread())
          .doOnError {
            reduce(ResendLinkErrorMapper(it))
            it.log()
          }
          .retry()
          .autoDispose(renderDisposable)
          .subscribe(
              {
                // A fresh state holding only the sent message, formatted with the email.
                reduce { ResendLinkState(message = context.getString(R.string.onboarding_verify_email_sent, email)) }
              },
              {
                reduce(ResendLinkErrorMapper(it))
                it.log()
              },
          )

      renderer.doneClicks
          .doOnNext {
            analyticsManager.logEvent(OnboardingState.ONB_LOGIN_RESET_PW_DONE)
          }
          .observeOn(AndroidSchedulers.mainThread())
          .autoDispose(renderDisposable)
          .subscribe {
            navigator.close()
          }
    }
  }

  interface Factory {

    fun create(
        savedInstanceState: Bundle?,
        intent: Intent,
        navigator: ActivityNavigator,
    ): ResendLinkPresenter
  }
}
