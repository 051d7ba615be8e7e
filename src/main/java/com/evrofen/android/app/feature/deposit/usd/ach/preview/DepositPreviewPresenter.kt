/*
 * Drives the USD ACH deposit amount screen. bind first asks the view to show the default amount,
 * then links the view's streams to states and navigation. Each amount change emits a DefaultState
 * whose enabled flag controls the preview button. The current linked bank becomes a SetBankState,
 * and a preview tap opens the confirm step with the latest typed amount. Every subscription ends
 * with renderDisposable.
 */
package com.evrofen.android.app.feature.deposit.usd.ach.preview

import com.uber.autodispose.autoDispose
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.ActivityNavigator
import unnamed.AppNavigator
import unnamed.BankManager
import unnamed.DepositPreviewView
import unnamed.BasePresenter
import unnamed.Logger
import unnamed.parseDecimalDefault
import java.math.BigDecimal

class DepositPreviewPresenter @AssistedInject constructor(
  @Assisted navigator: ActivityNavigator,
  private val bankManager: BankManager,
) : BasePresenter<DepositPreviewView, PreviewState>(PreviewState.DefaultState()) {

  private val navigator: AppNavigator = navigator

  @AssistedFactory
  fun interface DepositPreviewFactory {
    fun create(navigator: ActivityNavigator): DepositPreviewPresenter
  }

  override fun bind(renderer: DepositPreviewView) {
    super.bind(renderer)
    emitState(PreviewState.SetAmountState())
    // withLatestFrom drops any tap made before the amount stream has emitted its first text, so no
    // navigation happens then.
    renderer
        .previewClicks()
        .withLatestFrom(renderer.amountTextChanges()) { _, text ->
          parseDecimalDefault(text)
        }
        .autoDispose(renderDisposable)
        .subscribe { amount -> navigator.showUsdAchDepositConfirm(amount) }
    renderer
        .amountTextChanges()
        .autoDispose(renderDisposable)
        .subscribe { emitState(
            PreviewState.DefaultState(
                enabled = parseDecimalDefault(it) > BigDecimal.ZERO,
            ),
        ) }
    // Bank results move to the main thread before emitState, and when rightOrNull gives null no
    // state is emitted, so the bank fields keep their current text.
    bankManager
        .current()
        .observeOn(AndroidSchedulers.mainThread())
        .autoDispose(renderDisposable)
        .subscribe(
            {
              it.rightOrNull()?.let { bank ->
                emitState(PreviewState.SetBankState(bank))
              }
            },
            { Logger.logException(it) },
        )
  }
}
