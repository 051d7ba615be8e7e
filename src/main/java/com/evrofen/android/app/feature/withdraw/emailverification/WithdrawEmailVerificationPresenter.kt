/*
 * Decides from the login state and the intent what the email verification screen does, then sends
 * it states and navigation. Without an access token it closes at once. An intent carrying data is
 * treated as a confirmation link: for a path ending in /account/confirm it loads the pending
 * withdrawal, opens the matching result screen and closes. Otherwise it reads the current user
 * once, formats the amounts from the intent extra into a state, and maps the two click streams to
 * navigation.
 */
package com.evrofen.android.app.feature.withdraw.emailverification

import android.content.Intent
import com.evrofen.android.client.response.User
import unnamed.ActivityNavigator
import unnamed.CurrencyFormatter
import unnamed.BasePresenter
import unnamed.SwapPendingWithdraw
import unnamed.UserManager
import unnamed.UserPreferences
import unnamed.UsdPendingWithdraw
import unnamed.WithdrawEmailVerificationRenderer
import unnamed.WithdrawFeeSource
import com.uber.autodispose.autoDispose
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.AppNavigator

class WithdrawEmailVerificationPresenter(
    private val navigator: ActivityNavigator,
    private val intent: Intent,
    private val userManager: UserManager,
    private val withdrawManager: WithdrawFeeSource,
    private val userPreferencesManager: UserPreferences
) : BasePresenter<WithdrawEmailVerificationRenderer, WithdrawState>(
    WithdrawState.Default()
) {

  /**
   * Read lazily and only in the path without intent data, so link intents need no extra. A missing
   * extra throws inside the user subscription.
   */
  private val extraLazy = lazy {
    intent.getParcelableExtra<WithdrawEmailVerificationActivity.Extra>("extra_key")
        ?: throw RuntimeException(
            "Missing `extra` key of type=${WithdrawEmailVerificationActivity.Extra::class.java}"
        )
  }

  override fun bind(renderer: WithdrawEmailVerificationRenderer) {
    super.bind(renderer)

    // Without a token, close this screen and set up no subscriptions.
    if (userPreferencesManager.accessToken == null) {
      navigator.close()
      return
    }

    val intentData = intent.data
    if (intentData != null) {
      // Any other data URI sets up no subscriptions, leaving the screen on the Default state.
      if (intentData.toString().endsWith("/account/confirm")) {
        withdrawManager
            .getWithdrawals()
            .autoDispose(renderDisposable)
            .subscribe { result ->
              if (result is UsdPendingWithdraw) {
                navigator.showUsdWithdrawDone(result.address, result.summary)
              } else if (result is SwapPendingWithdraw) {
                navigator.showWithdrawSuccess(result.amount, result.fee, result.currency)
              }
              // Runs for every emitted result, including ones of neither pending type, so the
              // screen closes after each.
              navigator.close()
            }
      }
    } else {
      // take(1) renders once from the first user value, and observeOn delivers emitState on the
      // main thread.
      userManager
          .getUserStream()
          .take(1)
          .observeOn(AndroidSchedulers.mainThread())
          .autoDispose(renderDisposable)
          .subscribe { user: User ->
            val extra = extraLazy.value
            val cryptoCurrency = extra.currency
            val cryptoAmount = extra.crypto
            val usdAmount = extra.usd
            // Both values must be present for the crypto view; otherwise only the USD amount is
            // shown, formatted with its symbol.
            if (cryptoCurrency != null && cryptoAmount != null) {
              emitState(
                  WithdrawState.CryptoWithdraw(
                      cryptoAmount = CurrencyFormatter.formatAmount(cryptoAmount, cryptoCurrency),
                      usdAmount = CurrencyFormatter.formatNumber(usdAmount, prefixed = true),
                      email = user.email
                  )
              )
            } else {
              emitState(
                  WithdrawState.UsdWithdraw(
                      amount = CurrencyFormatter.formatWithSymbol(usdAmount),
                      email = user.email
                  )
              )
            }
          }

      renderer
          .enableTwoFaClicks()
          .autoDispose(renderDisposable)
          .subscribe {
            navigator.showSettingSecurity(null)
          }

      renderer
          .doneClicks()
          .autoDispose(renderDisposable)
          .subscribe {
            AppNavigator.DefaultNavigation.openHomeTab(navigator)
          }
    }
  }

  /**
   * Takes the intent and navigator for one screen, supplied by the activity at runtime.
   */
  interface Factory {
    fun create(
        intent: Intent,
        navigator: ActivityNavigator
    ): WithdrawEmailVerificationPresenter
  }

}
