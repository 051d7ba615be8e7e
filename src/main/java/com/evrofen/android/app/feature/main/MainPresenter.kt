/*
 * Drives the main screen. On bind it reads the starting tab from the intent and may prompt for
 * account settings. It then subscribes to the renderer's click streams and to user, identity and
 * settlement streams, and turns each event into a MainUpdate through emitState or into a navigator
 * call. Every subscription is scoped by renderDisposable, so all of the presenter's wiring happens
 * in bind.
 */
package com.evrofen.android.app.feature.main

import android.content.Intent
import com.evrofen.android.app.feature.currency.selection.currency.CurrencySelectionActivity
import com.evrofen.android.app.feature.currency.selection.pair.PairSelectionActivity
import com.evrofen.android.app.feature.main.MainUpdate.HomeUpdate
import com.uber.autodispose.autoDispose
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import java.util.concurrent.TimeUnit
import unnamed.ActivityNavigator
import unnamed.AppNavigator
import unnamed.AuthPreferences
import unnamed.BasePresenter
import unnamed.ExposureProvider
import unnamed.IdentityManager
import unnamed.MainRenderer
import unnamed.UserManager
import unnamed.UserPreferences

class MainPresenter(
  private val intent: Intent,
  navigator: ActivityNavigator,
  private val userManager: UserManager,
  private val identityManager: IdentityManager,
  val preferences: UserPreferences,
  private val postTradeSettlementManager: ExposureProvider,
  val settingPreferencesManager: AuthPreferences
) : BasePresenter<MainRenderer, MainUpdate>(HomeUpdate.HomeDefault()) {

  val navigator: AppNavigator = navigator

  interface Factory {
    fun create(intent: Intent, navigator: ActivityNavigator): MainPresenter
  }

  override fun bind(renderer: MainRenderer) {
    super.bind(renderer)

    // A missing extra fails the bind at once with a RuntimeException; there is no default tab.
    val tab = intent.getParcelableExtra<MainTab>("extra_key")
      ?: throw RuntimeException("Missing `extra` key of type=${MainTab::class.java}")
    emitState(HomeUpdate.HomeShowTab(tab))

    // The account settings prompt appears only for a user with a non-null userId who has neither
    // seen nor skipped it.
    if (!settingPreferencesManager.hasSeenAccountSettings() &&
      !settingPreferencesManager.hasSkippedAccountSettings() &&
      preferences.userId != null
    ) {
      emitState(HomeUpdate.HomeShowAccountSettings)
    }

    renderer.bankLinkingClicks()
      .autoDispose(renderDisposable)
      .subscribe {
        emitState(HomeUpdate.HomeShowBankLinking)
      }

    renderer.dismissClicks()
      .autoDispose(renderDisposable)
      .subscribe {
        emitState(HomeUpdate.HomeClearError)
      }

    // Tabs other than home need a session, else the sign-in screen opens. The send/receive button
    // opens the action sheet.
    renderer.tabClicks
      .autoDispose(renderDisposable)
      .subscribe { tab ->
        if (tab != MainTab.HOME && preferences.accessToken == null) {
          navigator.showSignIn()
        }
      }
    renderer.sendReceiveClicks
      .autoDispose(renderDisposable)
      .subscribe { emitState(HomeUpdate.HomeShowBottomSheet) }

    // Trade, buy/sell and stake share one flow, and withdraw and deposit share another; each call
    // passes the kind that the destination screen needs.
    handlePairSelection(renderer.tradeClicks(), PairSelectionActivity.PairKind.TRADE)
    handlePairSelection(renderer.buySellClicks(), PairSelectionActivity.PairKind.BUY_SELL)
    handleCurrencySelection(renderer.withdrawClicks(), CurrencySelectionActivity.TransferType.WITHDRAW)
    handleCurrencySelection(renderer.depositClicks(), CurrencySelectionActivity.TransferType.DEPOSIT)
    handlePairSelection(renderer.stakeClicks(), PairSelectionActivity.PairKind.STAKE)

    // retry resubscribes after any error, so expiry keeps being watched. Each expiry first shows
    // the message, then signs out three seconds later.
    userManager.sessionExpiredStream()
      .retry()
      .observeOn(AndroidSchedulers.mainThread())
      .doOnNext {
        emitState(HomeUpdate.HomeDefault(message = "Session expired! Please sign in again."))
      }
      .delay(3, TimeUnit.SECONDS)
      .observeOn(AndroidSchedulers.mainThread())
      .autoDispose(renderDisposable)
      .subscribe {
        emitState(HomeUpdate.HomeShowSignOut)
      }

    identityManager.current()
      .observeOn(AndroidSchedulers.mainThread())
      .autoDispose(renderDisposable)
      .subscribe {
        // A new handler is built for each identity result and invoked with it.
        IdentityRegionCheck(this)(it)
      }

    postTradeSettlementManager.postTradeSettlementEnabled()
      .observeOn(AndroidSchedulers.mainThread())
      .autoDispose(renderDisposable)
      .subscribe {
        EnableToggleHandler(this)(it)
      }

    // Nothing is emitted until all five streams have produced a value. After that, a change in any
    // one of them emits a fresh HomeEquity holding the latest value of each.
    Observables.combineLatest(
      postTradeSettlementManager.exposureStream(),
      postTradeSettlementManager.availableExposureStream(),
      postTradeSettlementManager.equityStream(),
      postTradeSettlementManager.exposureLimitStream(),
      postTradeSettlementManager.liquidationRatioStream()
    ) { t01, t02, t03, t04, t05 ->
      HomeUpdate.HomeEquity(
        t01,
        t02,
        t03,
        t04,
        t05
      )
    }
      .observeOn(AndroidSchedulers.mainThread())
      .autoDispose(renderDisposable)
      .subscribe {
        emitState(it)
      }
  }

  private fun handleCurrencySelection(observable: Observable<Unit>, type: CurrencySelectionActivity.TransferType) {
    // Each click runs its own check, so results from quick repeated clicks may arrive out of
    // order. Signed out there is no user to ask, and the handler opens get started.
    observable
      .flatMapSingle { if (settingPreferencesManager.refreshToken == null) Single.just(false) else userManager.isDepositWithdrawDisabled() }
      .autoDispose(renderDisposable)
      .subscribe { depositWithdrawDisabled ->
        if (!depositWithdrawDisabled) {
          CurrencySelectionHandler(this, type)()
        }
        // The error is cleared after every click, even when deposit and withdraw are disabled and
        // nothing opens.
        emitState(HomeUpdate.HomeClearError)
      }
  }

  private fun handlePairSelection(observable: Observable<Unit>, type: PairSelectionActivity.PairKind) {
    observable
      .autoDispose(renderDisposable)
      .subscribe {
        // Without an account id every kind, staking included, goes to get started. With an account
        // id, staking opens its own currency screen instead of pair selection.
        if (preferences.accountId() != null) {
          if (type == PairSelectionActivity.PairKind.STAKE) {
            navigator.showStakingCurrency()
          } else {
            navigator.showPairSelection(type)
          }
        } else {
          navigator.showGetStarted()
        }
        emitState(HomeUpdate.HomeClearError)
      }
  }
}
