/*
 * Drives the USD withdrawal confirmation. bind loads the fee and the user and bank details, then
 * turns confirm taps and PIN entries into quote requests. Two BehaviorSubjects hold the latest fee
 * and transfer address, and the later chains read them through withLatestFrom, so a tap or PIN is
 * dropped until both have arrived. Every subscription is tied to renderDisposable. Each result
 * either emits a ConfirmState to the view or navigates to the done screen or the two-factor
 * screen.
 */
package com.evrofen.android.app.feature.withdraw.usd.confirm

import android.content.Context
import android.content.Intent
import com.evrofen.android.R
import com.evrofen.android.app.model.TransferAddress
import com.evrofen.android.app.model.TransferSummary
import java.math.BigDecimal
import unnamed.ActivityNavigator
import io.reactivex.android.schedulers.AndroidSchedulers
import com.uber.autodispose.AutoDispose
import unnamed.BankManager
import io.reactivex.subjects.BehaviorSubject
import unnamed.CurrencyFormatter
import unnamed.Either
import io.reactivex.rxkotlin.Observables
import unnamed.PurchaseEvent
import io.reactivex.Single
import unnamed.BasePresenter
import unnamed.UserManager
import unnamed.WithdrawConfirmView
import unnamed.WithdrawFeeSource

internal class WithdrawConfirmPresenter(
  private val context: Context,
  val intent: Intent,
  private val navigator: ActivityNavigator,
  private val bankManager: BankManager,
  private val userManager: UserManager,
  private val withdrawManager: WithdrawFeeSource
) : BasePresenter<WithdrawConfirmView, ConfirmState>(ConfirmState.Default(null)) {
  /**
   * ExtraReader resolves this on first use, which happens inside bind.
   */
  private val extra by lazy(ExtraReader(this))

  override fun bind(renderer: WithdrawConfirmView) {
    super.bind(renderer)

    withdrawManager
      .getFeeEstimate(extra.type)
      .observeOn(AndroidSchedulers.mainThread())
      .`as`(AutoDispose.autoDisposable(renderDisposable))
      .subscribe { eh ->
        when (eh) {
          is Either.Right -> {
            val fee = eh.rightValue

            // The fee is stored before the summary is emitted so that the confirm and PIN chains
            // can pair it with later events.
            feeSubject.onNext(fee.fee)

            // The fee is added to the entered amount, e.g. 100.00 with a 2.50 fee gives a
            // total of 102.50.
            val total = extra.amount + fee.fee
            // Only the total carries the currency symbol; the amount and the fee are formatted as
            // plain numbers.
            val formattedTotal = CurrencyFormatter.formatWithSymbol(total)
            val formattedFee = CurrencyFormatter.formatNumber(fee.fee, true)
            val formattedAmount = CurrencyFormatter.formatNumber(extra.amount, true)
            val memo = extra.memo

            emitState(ConfirmState.SetSummary(formattedAmount, formattedTotal, formattedFee, memo))
          }
          is Either.Left -> {
            val error = eh.leftValue

            emitState(ConfirmState.Default(error = error.error))
          }
        }
      }

    // zip pairs the nth user with the nth bank result. If the bank result is not a Right, no
    // address is published, and confirm taps and PIN entries then never reach navigation.
    Observables
      .zip(
        userManager.getUserStream(),
        bankManager.current().toObservable()
      )
      .observeOn(AndroidSchedulers.mainThread())
      .`as`(AutoDispose.autoDisposable(renderDisposable))
      .subscribe { (user, eh) ->
        val bank = eh.rightOrNull()
        if (bank != null) {
          val fromLabel = context.getString(R.string.activity_usd_withdraw_review_from_label)
          val toLabel = context.getString(R.string.activity_usd_withdraw_review_to_label)
          val fromValue = user.fullName()
          val toValue = "${bank.bankName} ${bank.accountNumber}"

          val address = TransferAddress(fromLabel, fromValue, toLabel, toValue)

          addressSubject.onNext(address)

          emitState(ConfirmState.SetTransferAddress(address))
        }
      }

    // Taps are ignored until both a user and a fee have been emitted. twofaEnabled must equal
    // exactly 1, so 0 or any other value takes the quote path with no PIN.
    renderer
      .confirmClicks
      .withLatestFrom(
        userManager.getUserStream(),
        feeSubject
      ) { _, user, fee -> (user.twofaEnabled == 1) to fee }
      .flatMapSingle { (twoFa, fee) ->
        if (twoFa) {
          // The null quote is never read, because the subscriber checks twoFa first.
          Single.just(twoFa to null)
        } else {
          // The quote and TransferSummary both use the entered amount; the fee comes on top.
          bankManager
            .quote(
              amount = extra.amount,
              pin = null,
              type = extra.type,
              memo = extra.memo
            )
            .map { twoFa to it }
        }
      }
      .withLatestFrom(addressSubject, feeSubject) { twoFaQuote, address, fee -> PurchaseEvent(twoFaQuote.first, twoFaQuote.second, address, fee) }
      .`as`(AutoDispose.autoDisposable(renderDisposable))
      .subscribe { (twoFa, eh, address, fee) ->
        when {
          // Two-factor users confirm with their PIN first (request code 1)
          twoFa -> navigator.showTwoFactorAuthentication(1)
          // This branch is reached only when twoFa is false, and there the quote result is always
          // non-null.
          eh != null -> when (eh) {
            is Either.Right -> navigator.showUsdWithdrawDone(address, TransferSummary(extra.amount, fee, extra.memo))
            is Either.Left -> {
              val error = eh.leftValue

              emitState(ConfirmState.Default(error = error.error))
            }
          }
        }
      }

    // Each PIN returned from the two-factor screen triggers a quote with that PIN. Success opens
    // the done screen with the latest address and fee, and failure shows the quote's error.
    renderer
      .pinInput
      .withLatestFrom(addressSubject, feeSubject) { pin, address, fee -> Triple(pin, address, fee) }
      .flatMapSingle { (pin, address, fee) ->
        bankManager
          .quote(
            amount = extra.amount,
            pin = pin,
            type = extra.type,
            memo = extra.memo
          )
          .map { eh -> Triple(eh, address, fee) }
      }
      .observeOn(AndroidSchedulers.mainThread())
      .`as`(AutoDispose.autoDisposable(renderDisposable))
      .subscribe { (eh, address, fee) ->
        when (eh) {
          is Either.Right -> navigator.showUsdWithdrawDone(address, TransferSummary(extra.amount, fee, extra.memo))
          is Either.Left -> {
            val error = eh.leftValue

            emitState(ConfirmState.Default(error = error.error))
          }
        }
      }
  }

  /**
   * BehaviorSubjects replay their latest value, so withLatestFrom still sees a fee or address that
   * was published before the tap.
   */
  private val addressSubject = BehaviorSubject.create<TransferAddress>()
  private val feeSubject = BehaviorSubject.create<BigDecimal>()

  /**
   * The caller supplies only the intent and the navigator; the context and the managers are not
   * parameters here.
   */
  interface Factory {
    fun create(intent: Intent, navigator: ActivityNavigator): WithdrawConfirmPresenter
  }
}
