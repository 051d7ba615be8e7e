/*
 * Drives the deposit verification screen. It turns the two amount fields into the button's enabled
 * state and sends the latest amounts to BankManager on each verify click. Each result is shown as
 * a toast. A success also posts a refresh event and runs DismissAfterDelay after a 1.5 second
 * timer.
 */
package com.evrofen.android.app.feature.bank.verifydeposit

import android.content.Context
import android.content.Intent
import com.evrofen.android.R
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import com.uber.autodispose.autoDispose
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import unnamed.ActivityNavigator
import unnamed.BankManager
import unnamed.DismissAfterDelay
import unnamed.Either
import unnamed.Event
import unnamed.EventBus
import unnamed.BasePresenter
import unnamed.VerifyBankDepositView

class VerifyBankDepositPresenter @AssistedInject constructor(
  @Assisted val intent: Intent,
  @Assisted val navigator: ActivityNavigator,
  private val eventBus: EventBus,
  private val bankManager: BankManager,
  private val context: Context
) : BasePresenter<VerifyBankDepositView, ViewState>(ViewState.Default()) {

  /**
   * Read on first use, which happens when bind emits SetMessage. If the intent has no extra, the
   * exception is thrown at that point.
   */
  private val extra by lazy(ExtraProvider(this))

  @AssistedFactory interface Factory {
    fun create(
      intent: Intent,
      navigator: ActivityNavigator
    ): VerifyBankDepositPresenter
  }

  override fun bind(renderer: VerifyBankDepositView) {
    super.bind(renderer)

    // Emits only after both fields have produced text, then again on every change to either field.
    // It is subscribed twice below: once for the enabled state and once through withLatestFrom.
    val amounts = Observable.combineLatest(
      renderer.firstAmountTextChanges,
      renderer.secondAmountTextChanges,
      AmountCombiner()
    )

    amounts
      .map(NonZeroAmountPredicate)
      .observeOn(AndroidSchedulers.mainThread())
      .autoDispose(this.renderDisposable)
      .subscribe { enabled ->
        emitState(
          ViewState.Default(
            enabled = enabled
          )
        )
      }

    renderer.verifyClicks
      .withLatestFrom(amounts, AmountPassThrough)
      .flatMapSingle { bankManager.verifyDeposit(it.first, it.second) }
      .observeOn(AndroidSchedulers.mainThread())
      .autoDispose(this.renderDisposable)
      .subscribe { response ->
        when (response) {
          is Either.Left -> {
            emitState(
              ViewState.Default(
                error = response.leftValue.error
              )
            )
          }

          is Either.Right -> {
            val message = context.getString(R.string.activity_verify_bank_deposit_message)
            emitState(
              ViewState.Default(
                message = message
              )
            )

            eventBus.post(Event.Refresh)
            // The timer is disposed through renderDisposable, so DismissAfterDelay does not run if
            // that scope ends within the 1.5 seconds.
            Completable
              .timer(1500L, TimeUnit.MILLISECONDS)
              .observeOn(AndroidSchedulers.mainThread())
              .autoDispose(this.renderDisposable)
              .subscribe(DismissAfterDelay(this))
          }
        }
      }

    val today = DateTime.now()
    // The account text is the account type, a space, then the account number. The date is today's
    // month and day, so 7 March gives 03/07.
    emitState(ViewState.SetMessage(
      account = "${extra.accountType} ${extra.accountNumber}",
      date = DateTimeFormat.forPattern("MM/dd").print(today)
    ))
  }
}
