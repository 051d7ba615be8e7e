/*
 * Drives the ACH deposit confirm screen from user, bank and click streams. Hilt's assisted factory
 * supplies the intent and navigator, and the two managers are injected. bind wires both streams.
 * The deposit amount is read lazily from the intent extra the first time either stream needs it.
 * States reach the bound view through emitState.
 */
package com.evrofen.android.app.feature.deposit.usd.ach.confirm

import android.content.Intent
import com.evrofen.android.app.feature.deposit.usd.ach.confirm.ConfirmState.Default
import com.evrofen.android.app.feature.deposit.usd.ach.confirm.ConfirmState.SetSummary
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.BackpressureStrategy
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.BankManager
import unnamed.Either
import unnamed.AppNavigator
import io.reactivex.rxkotlin.Observables
import unnamed.BasePresenter
import unnamed.UsdAchDepositConfirmView
import unnamed.UserManager
import com.uber.autodispose.autoDispose

class UsdAchDepositConfirmPresenter @AssistedInject constructor(
    @Assisted val intent: Intent,
    @Assisted private val navigator: AppNavigator,
    private val userManager: UserManager,
    private val bankManager: BankManager
) : BasePresenter<UsdAchDepositConfirmView, ConfirmState>(Default()) {

  @AssistedFactory
  interface Factory {
    fun create(
        intent: Intent,
        navigator: AppNavigator
    ): UsdAchDepositConfirmPresenter
  }

  /**
   * Resolved on first access rather than at construction, so a missing extra throws only when it
   * is first read.
   */
  private val extra by lazy(ExtraLoader(this))

  override fun bind(renderer: UsdAchDepositConfirmView) {
    super.bind(renderer)

    // zip pairs user and bank emissions in order, so the summary appears only after both have
    // arrived; a Left bank result renders nothing.
    Observables
        .zip(
            userManager.getUserStream(),
            bankManager.current().toObservable()
        )
        .observeOn(AndroidSchedulers.mainThread())
        .autoDispose(renderDisposable)
        .subscribe { (user, something) ->
          something.rightOrNull()?.let { bank -> emitState(SetSummary(user, bank, extra.amount)) }
        }

    // A click starts one deposit, and clicks while it is pending are dropped; success opens
    // orders, failure re-renders Default carrying the error text.
    renderer.confirmClicks()
        .toFlowable(BackpressureStrategy.DROP)
        .flatMapSingle({ bankManager.deposit(extra.amount) }, false, 1)
        .autoDispose(renderDisposable)
        .subscribe { result ->
          when (result) {
            is Either.Right -> navigator.showUsdAchDepositDone()
            is Either.Left -> emitState(Default(error = result.leftValue.error))
          }
        }
  }
}
