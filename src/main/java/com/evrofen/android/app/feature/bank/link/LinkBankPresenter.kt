/*
 * Runs the bank-linking flow. Each link click fetches a link token on the io scheduler and returns
 * to the main thread. Success emits OpenPlaid, and failure emits Default with the error. A
 * bank-details click opens bank verification and closes the screen. A successful Plaid result
 * opens the bank loading screen with the public token. A Plaid exit emits Default with its error
 * message, if any.
 */
package com.evrofen.android.app.feature.bank.link

import android.os.Bundle
import javax.inject.Inject
import unnamed.ActivityNavigator
import unnamed.AppNavigator
import com.uber.autodispose.AutoDispose
import unnamed.BankManager
import unnamed.Either.Left
import unnamed.Either.Right
import unnamed.LinkBankRenderer
import unnamed.RxSchedulers
import unnamed.BasePresenter
import io.reactivex.android.schedulers.AndroidSchedulers

class LinkBankPresenter @Inject constructor(
  navigator: ActivityNavigator,
  private val bankManager: BankManager
) : BasePresenter<LinkBankRenderer, LinkBankState>(
  LinkBankState.Default()
) {
  private val navigator: AppNavigator = navigator

  override fun bind(renderer: LinkBankRenderer) {
    super.bind(renderer)

    renderer.linkClicks
      .retry()
      .flatMapSingle {
        bankManager.linkToken
          .subscribeOn(RxSchedulers.io)
      }
      .observeOn(AndroidSchedulers.mainThread())
      .`as`(AutoDispose.autoDisposable(renderDisposable))
      .subscribe { result ->
        when (result) {
          is Right -> emitState(LinkBankState.OpenPlaid(token = result.rightValue.linkToken))
          is Left -> emitState(LinkBankState.Default(error = result.leftValue.error))
        }
      }

    // Without this subscription, a bank-details click would do nothing.
    renderer.bankDetailsClicks
      .`as`(AutoDispose.autoDisposable(renderDisposable))
      .subscribe {
        // Bank verification opens, then this screen closes.
        navigator.showVerifyBank()
        navigator.close()
      }

    // Left holds a LinkSuccess and Right holds a LinkExit, matching LinkSuccessHandler and
    // LinkExitHandler.
    renderer.plaidResults
      .`as`(AutoDispose.autoDisposable(renderDisposable))
      .subscribe { result ->
        when (result) {
          is Right -> emitState(LinkBankState.Default(error = result.rightValue.error?.errorMessage))
          is Left -> with(result.leftValue) {
            // The public token is passed to the loading screen.
            navigator.showLoadingBank(publicToken)
            navigator.close()
          }
        }
      }
  }

  interface Factory {

    fun create(savedInstanceState: Bundle?, navigator: ActivityNavigator): LinkBankPresenter
  }
}
