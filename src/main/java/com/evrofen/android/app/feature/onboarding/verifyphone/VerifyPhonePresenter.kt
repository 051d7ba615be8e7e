/*
 * Runs the SMS phone-verification step of onboarding by wiring renderer events through RxJava
 * relays to user and identity calls. On bind, a verification SMS is requested at once, and the
 * returned token is kept for checking the code the user types. Continue clicks are routed by the
 * current State, either to confirm that code or to submit an edited phone number, which then
 * triggers a fresh SMS. Every path to success feeds one relay that opens account verification and
 * closes this screen. The relays are fields, so their latest values outlive a single bind.
 */
package com.evrofen.android.app.feature.onboarding.verifyphone

import android.content.Intent
import android.os.Parcelable
import com.evrofen.android.client.request.TemporaryIdentity
import com.uber.autodispose.AutoDispose
import unnamed.OnboardingState
import unnamed.AnalyticsManager
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.BasePresenter
import com.jakewharton.rxrelay2.BehaviorRelay
import unnamed.Either
import unnamed.IdentityManager
import unnamed.AppNavigator
import unnamed.VerifyPhoneRenderer
import unnamed.UserManager
import unnamed.UserPreferences
import unnamed.VerificationChannel
import unnamed.observeOnMainThread

class VerifyPhonePresenter(
  private val navigator: AppNavigator,
  private val intent: Intent,
  private val userManager: UserManager,
  private val identityManager: IdentityManager,
  private val analyticsManager: AnalyticsManager,
  private val userPreferencesManager: UserPreferences
) : BasePresenter<VerifyPhoneRenderer, ViewState>(ViewState.Default()) {

  /**
   * Shared completion signal: code confirmation, a 204 error and an "already confirmed" resend
   * error all end up here.
   */
  private val phoneVerifiedRelay = BehaviorRelay.create<Unit>()
  /**
   * Holds the token from the latest sendVerification; submits are dropped by withLatestFrom until
   * one has arrived.
   */
  private val tokenRelay = BehaviorRelay.create<String>()
  private val submitRelay = BehaviorRelay.create<Unit>()
  private val confirmRelay = BehaviorRelay.create<Unit>()
  private val resendRelay = BehaviorRelay.create<Unit>()
  /**
   * Starts in VERIFY; decides where continue clicks go and whether the wrong-number view is shown.
   */
  private val stateRelay = BehaviorRelay.createDefault(State.VERIFY)
  /**
   * Read from the intent extra on first use, throwing if it is absent; the relay is later updated
   * when the number is changed.
   */
  private val phoneLazy = lazy {
    val extra = intent.getParcelableExtra<Parcelable>("extra_key")
      ?: throw RuntimeException("Missing `extra` key of type=" + VerifyPhoneActivity.Extra::class.java)

    BehaviorRelay.createDefault((extra as VerifyPhoneActivity.Extra).phone)
  }

  override fun bind(renderer: VerifyPhoneRenderer) {
    super.bind(renderer)

    // The phone is shown only if the extra carried a non-null value.
    phoneLazy.value.value?.let { emitState(ViewState.SetPhone(it)) }

    // process continue button clicks
    renderer.continueClicks()
      .withLatestFrom(stateRelay) { _, state -> state }
      .subscribe {
        // VERIFY checks the typed SMS code, while REENTER submits the edited number.
        when (it) {
          State.VERIFY -> submitRelay.accept(Unit)
          State.REENTER -> confirmRelay.accept(Unit)
        }
      }

    // verify phone code
    submitRelay
      .withLatestFrom(renderer.smsTextChanges(), tokenRelay) { _, code, token -> Pair(code, token) }
      .flatMapSingle { (code, token) -> userManager.confirm(VerificationChannel.PHONE, token, code) }
      .observeOnMainThread()
      .`as`(AutoDispose.autoDisposable(renderDisposable))
      .subscribe { result ->
        when (result) {
          is Either.Left -> {
            val error = result.leftValue
            // A 204 status arrives as an error but is treated as a successful verification.
            if (error.statusCode == 204) phoneVerifiedRelay.accept(Unit)
            else emitState(ViewState.Default(error = error.error))
          }
          is Either.Right -> phoneVerifiedRelay.accept(Unit)
        }
      }

    // submit new identity with phone
    confirmRelay
      .withLatestFrom(renderer.phoneNumberChanges(), renderer.phoneCountryCodeItemClicks()) { _, phone, country ->
        phone to country
      }
      .doOnNext { analyticsManager.logEvent(OnboardingState.ONB_INDIV_REG_SMS_CONFIRMED) }
      .flatMapSingle { (phone, country) ->
        identityManager.updatePhone(phone, country.code)
          .also {
            // Runs as the update Single is built, so the new number is stored before the request
            // finishes and whatever its result; it is merged into the stored temporary identity,
            // or into a new one.
            userPreferencesManager.setTemporaryIdentity(
              (userPreferencesManager.getTemporaryIdentity() ?: TemporaryIdentity())
                .copy(
                  phoneCountryCode = country.code,
                  phoneNumber = phone
                )
            )
          }
      }
      .observeOnMainThread()
      .`as`(AutoDispose.autoDisposable(renderDisposable))
      .subscribe { result ->
        when (result) {
          is Either.Left -> emitState(ViewState.Default(message = result.leftValue.error))
          is Either.Right -> {
            // If the response has no phone number, nothing changes and the screen stays in
            // REENTER.
            result.rightValue.identity.phoneNumber
              ?.let {
                emitState(ViewState.SetPhone(it))
                phoneLazy.value.accept(it)
                stateRelay.accept(State.VERIFY)
                // Sends a code to the new number, back in VERIFY state.
                resendRelay.accept(Unit)
              }
          }
        }
      }

    // resend confirmation code
    renderer.resendClicks()
      .`as`(AutoDispose.autoDisposable(renderDisposable))
      .subscribe(resendRelay)

    // resend confirmation code
    resendRelay
      .map { System.currentTimeMillis() }
      .doOnNext { analyticsManager.logEvent(OnboardingState.ONB_INDIV_REG_SMS_RESEND) }
      .startWith(0L)
      .flatMapSingle { time ->
        userManager.sendVerification(VerificationChannel.PHONE)
          .map { it to (time > 0) }
      }
      .observeOnMainThread()
      .`as`(AutoDispose.autoDisposable(renderDisposable))
      .subscribe { (result, inOnBoarding) ->
        when (result) {
          is Either.Left -> {
            // Matched against this exact server message; any other error just shows the verify
            // view.
            if (result.leftValue.error == "phone number has already been confirmed")
              phoneVerifiedRelay.accept(Unit)
            else
              emitState(ViewState.ShowVerifyView)
          }
          is Either.Right -> {
            result.rightValue.let {
              // startWith(0L) makes the bind-time request carry time 0, so no message; a click or
              // number change carries the current millis, for example 1700000000000 > 0, so the
              // message is shown.
              if (inOnBoarding) emitState(ViewState.Default(
                message = "New SMS code has been sent to your phone number: ${phoneLazy.value.value}"
              ))
              // Replaces the token, so later submits are checked against the newest code.
              tokenRelay.accept(it.token)
            }
          }
        }
      }

    // Needs the user stream to have emitted, or the signal is dropped.
    phoneVerifiedRelay
      .withLatestFrom(userManager.getUserStream()) { _, user -> user.email }
      .`as`(AutoDispose.autoDisposable(renderDisposable))
      .subscribe {
        // The account step opens before this screen closes.
        navigator.showVerifyAccount()
        navigator.close()
      }

    // switch to edit phone number state
    renderer.wrongNumberClicks()
      .doOnNext { analyticsManager.logEvent(OnboardingState.ONB_INDIV_REG_SMS_WRONG_NUMBER) }
      .observeOnMainThread()
      .`as`(AutoDispose.autoDisposable(renderDisposable))
      .subscribe { stateRelay.accept(State.REENTER) }

    // render state
    stateRelay
      .observeOn(AndroidSchedulers.mainThread())
      .`as`(AutoDispose.autoDisposable(renderDisposable))
      .subscribe { emitState(ViewState.ShowWrongNumberView(show = it == State.REENTER)) }
  }

  /**
   * VERIFY means entering the SMS code; REENTER means editing the phone number.
   */
  enum class State {
    VERIFY, REENTER
  }

  interface Factory {
    fun create(
      intent: Intent,
      navigator: AppNavigator
    ): VerifyPhonePresenter
  }

}
