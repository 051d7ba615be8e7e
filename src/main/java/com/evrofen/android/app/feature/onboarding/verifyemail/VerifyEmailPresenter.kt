/*
 * Drives the e-mail verification screen with two Rx chains set up in bind. The send chain stores
 * each returned token in tokenRelay, and the confirm chain pairs the newest token with the typed
 * code. Both chains end on the main thread, are disposed with the renderer through AutoDispose,
 * and report only through emitState.
 */
package com.evrofen.android.app.feature.onboarding.verifyemail

import android.content.Intent
import com.jakewharton.rxrelay2.BehaviorRelay
import com.uber.autodispose.AutoDispose
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.OnboardingState
import unnamed.AnalyticsManager
import unnamed.BasePresenter
import unnamed.Either
import unnamed.ActivityNavigator
import unnamed.UserManager
import unnamed.VerificationChannel
import unnamed.VerifyEmailView

/**
 * Onboarding step after sign-up: a code is sent to the e-mail address on bind and on each
 * resend; continue confirms the typed code with the token of the latest send and opens phone
 * verification with the user's number.
 */
class VerifyEmailPresenter(
  private val navigator: ActivityNavigator,
  private val intent: Intent,
  private val userManager: UserManager,
  private val analyticsManager: AnalyticsManager
) : BasePresenter<VerifyEmailView, ViewState>(ViewState.MessageState()) {

  /**
   * A BehaviorRelay keeps only the most recent token. A failed send never reaches accept, so the
   * previous token stays in use.
   */
  private val tokenRelay = BehaviorRelay.create<String>()

  /**
   * Read on first bind; throws if the intent lacks the extra.
   */
  private val email: String by lazy {
    // Because the value is lazy, the throw happens inside bind. An extra whose email is null also
    // reaches it.
    intent.getParcelableExtra<VerifyEmailActivity.Extra>("extra_key")?.email
      ?: throw RuntimeException("Missing `extra` key of type=" + VerifyEmailActivity.Extra::class.java)
  }

  override fun bind(renderer: VerifyEmailView) {
    super.bind(renderer)
    // Emitted on every bind, so a re-bound view shows the address again.
    emitState(ViewState.EmailState(email))

    // send the code on bind (0) and again on each resend click (its time), in order, so the
    // latest token is that of the latest send
    renderer.resendClicks()
      .map { System.currentTimeMillis() }
      .doOnNext { analyticsManager.logEvent(OnboardingState.ONB_INDIV_REG_EMAIL_RESEND) }
      .startWith(0L)
      .concatMapSingle { time ->
        userManager.sendVerification(VerificationChannel.EMAIL).map { it to (time > 0) }
      }
      .observeOn(AndroidSchedulers.mainThread())
      .`as`(AutoDispose.autoDisposable(renderer))
      .subscribe { (result, resent) ->
        when (result) {
          is Either.Left -> emitState(ViewState.MessageState(error = result.leftValue.error))
          is Either.Right -> {
            // Only a successful send replaces the token; a Left only shows its error.
            tokenRelay.accept(result.rightValue.token)
            // resent is false for the startWith 0 item, so the send on bind shows no message,
            // while any real click time is above 0 and does.
            if (resent) emitState(ViewState.MessageState(message = "A new code has been sent to $email"))
          }
        }
      }

    // confirm the code; clicks before a token and a code exist are dropped
    renderer.continueClicks()
      .withLatestFrom(renderer.codeTextChanges(), tokenRelay) { _, code, token -> code to token }
      .flatMapSingle { (code, token) -> userManager.confirm(VerificationChannel.EMAIL, token, code) }
      .observeOn(AndroidSchedulers.mainThread())
      .`as`(AutoDispose.autoDisposable(renderer))
      .subscribe { result ->
        when (result) {
          is Either.Left -> emitState(ViewState.MessageState(error = result.leftValue.error))
          is Either.Right -> {
            // Logged only once the server accepts the code, so failed attempts log nothing.
            analyticsManager.logEvent(OnboardingState.ONB_INDIV_REG_EMAIL_CONFIRMED)
            // take(1) reads one user value and completes, so later user updates never navigate
            // again. With no phone number on the user, an empty string is passed.
            userManager.getUserStream().take(1).`as`(AutoDispose.autoDisposable(renderer)).subscribe { user ->
              navigator.showVerifyPhone(user.phoneNumbers.firstOrNull()?.number.orEmpty())
              // Called after showVerifyPhone, so the next screen is opened before this one closes.
              navigator.close()
            }
          }
        }
      }
  }

  /**
   * create takes only the Intent and the navigator, so UserManager and AnalyticsManager must be
   * supplied by whatever implements the factory.
   */
  interface Factory {
    fun create(intent: Intent, navigator: ActivityNavigator): VerifyEmailPresenter
  }
}
