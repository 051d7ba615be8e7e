/*
 * Drives the USD withdrawal review screen: on bind it emits a title, then loads balance and fee
 * estimate together, and the user with the current bank, turning each result into ReviewEvent
 * states. A successful balance and fee are stored in two relays that the view's max-button and
 * amount streams read through withLatestFrom, so those inputs produce nothing until that load
 * succeeds. Each amount change is checked against the minimum and against available balance minus
 * fee before the enabled state is emitted. Review clicks pass the parsed amount, withdraw type and
 * memo to the navigator.
 */
package com.evrofen.android.app.feature.withdraw.usd.review

import android.content.Context
import android.content.Intent
import com.jakewharton.rxrelay2.BehaviorRelay
import com.evrofen.android.R
import com.evrofen.android.app.feature.withdraw.usd.review.ReviewEvent.Default
import com.evrofen.android.app.feature.withdraw.usd.review.ReviewEvent.SetBalance
import com.evrofen.android.app.feature.withdraw.usd.review.ReviewEvent.SetMaxAmount
import com.evrofen.android.app.feature.withdraw.usd.review.ReviewEvent.SetTitle
import com.evrofen.android.app.feature.withdraw.usd.review.ReviewEvent.SetTotal
import com.evrofen.android.app.feature.withdraw.usd.review.ReviewEvent.SetTransferAddress
import com.evrofen.android.app.model.TransferAddress
import com.evrofen.android.client.response.Balance
import com.evrofen.android.networking.retrofit.ErrorResponse
import com.uber.autodispose.autoDispose
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.Singles
import java.math.BigDecimal
import unnamed.ActivityNavigator
import unnamed.AppNavigator
import unnamed.BankManager
import unnamed.CurrencyFormatter
import unnamed.Either
import unnamed.PurchaseEvent
import unnamed.UsdWithdrawReviewView
import unnamed.parseDecimalDefault
import unnamed.BasePresenter
import unnamed.UserManager
import unnamed.WithdrawFeeSource

class UsdWithdrawReviewPresenter(
        private val context: Context,
        private val intent: Intent,
        navigator: ActivityNavigator,
        private val bankManager: BankManager,
        private val userManager: UserManager,
        private val withdrawManager: WithdrawFeeSource): BasePresenter<UsdWithdrawReviewView, ReviewEvent>(Default()) {

    companion object {
        /**
         * The below-minimum message in bind is a separate literal, so keep it in step when
         * changing this value.
         */
        val MIN_AMOUNT = "10.0".toBigDecimal()
    }

    interface UsdWithdrawReviewPresenterFactory {
        fun create(intent: Intent, navigator: ActivityNavigator): UsdWithdrawReviewPresenter
    }

    private val navigator: AppNavigator = navigator

    /**
     * Read on first use, which is the title emission in bind; a missing extra throws there.
     */
    private val withdrawType by lazy {
        val extra = intent.getParcelableExtra<UsdWithdrawReviewActivity.Extra>("extra_key")
                ?: throw RuntimeException("Missing `extra` key of type=${UsdWithdrawReviewActivity.Extra::class.java}")
        extra.type
    }

    /**
     * Both relays are filled only by a successful balance-and-fee load, and hold the latest values
     * for later inputs.
     */
    private val feeSubject = BehaviorRelay.create<BigDecimal>()
    private val balanceSubject = BehaviorRelay.create<Balance>()

    override fun bind(renderer: UsdWithdrawReviewView) {
        super.bind(renderer)

        // Set title
        emitState(SetTitle("${context.getString(R.string.title_usd_withdraw_review)} - ${withdrawType.name} Transfer"))

        // Get available balance, min amount, and fee, set default state
        Singles.zip(userManager.balances().map(UsdBalanceMapper), withdrawManager.getFeeEstimate(withdrawType)) { balanceResult, feeResult ->
            // The first failure wins, otherwise balance and fee are paired
            val combined: Either<ErrorResponse, Pair<Balance, BigDecimal>> = when (balanceResult) {
                is Either.Right -> when (feeResult) {
                    is Either.Right -> Either.Right(Pair(balanceResult.rightValue, feeResult.rightValue.fee))
                    is Either.Left -> feeResult
                }
                is Either.Left -> balanceResult
            }
            combined
        }
                .observeOn(AndroidSchedulers.mainThread())
                .autoDispose(renderDisposable)
                .subscribe {
                    when (it) {
                        is Either.Right -> {
                            // Minimum and fee are formatted the same way, while the available
                            // balance is formatted with a currency symbol.
                            emitState(SetBalance(
                                    CurrencyFormatter.formatWithSymbol(it.rightValue.first.available),
                                    CurrencyFormatter.formatNumber(MIN_AMOUNT, true),
                                    CurrencyFormatter.formatNumber(it.rightValue.second, true)))
                            // Both relays are filled here, so withLatestFrom in the max and amount
                            // streams can only combine after this point.
                            feeSubject.accept(it.rightValue.second)
                            balanceSubject.accept(it.rightValue.first)
                        }
                        is Either.Left -> {
                            // Default also resets enabled to false, so a failed load leaves the
                            // action disabled.
                            emitState(Default(it.leftValue.error))
                        }
                    }
                }

        // Get bank data and set transfer address
        Observables.zip(
                userManager.getUserStream(),
                bankManager.current().toObservable()
        )
                .observeOn(AndroidSchedulers.mainThread())
                .autoDispose(renderDisposable)
                .subscribe {
                    val bank = it.second.rightOrNull
                    if (bank != null) {
                        val from = context.getString(R.string.activity_usd_withdraw_review_from_label)
                        val to = context.getString(R.string.activity_usd_withdraw_review_to_label)
                        val fromValue = it.first.fullName()
                        val toValue = "${bank.bankName} ${bank.accountNumber}"
                        emitState(SetTransferAddress(TransferAddress(from, fromValue, to, toValue)))
                    }
                }

        // Emit calculated max amount based on available and fee
        renderer
                .maxButtonClicks()
                .withLatestFrom(balanceSubject, feeSubject) { _, balance: Balance, fee: BigDecimal -> Pair(balance.available, fee) }
                .autoDispose(renderDisposable)
                .subscribe {
                    val max = it.first
                    val fee = it.second
                    // Example: available 100.00 and fee 2.50 put 97.50 in the amount field, while
                    // the total shows 100.00.
                    val maxWithoutFee = max.subtract(fee)
                    // Any comma is stripped so the amount field gets plain digits that
                    // parseDecimalDefault can read back.
                    val amountIncludingFee = CurrencyFormatter.formatNumber(maxWithoutFee, false).replace(",", "")
                    emitState(SetMaxAmount(
                            amountIncludingFee,
                            CurrencyFormatter.formatNumber(max, true)))
                }

        // Emit total, from user input, available and fee
        renderer
                .amountChanges()
                .withLatestFrom(
                        balanceSubject,
                        feeSubject) { text: String, balance: Balance, fee: BigDecimal ->
                    val amount = parseDecimalDefault(text)
                    // Both bounds are inclusive: exactly 10.00 passes, and with available 50.00
                    // and fee 2.50, an amount of 47.50 passes but 48.00 is over.
                    val belowMinimum = MIN_AMOUNT > amount
                    val aboveBalance = amount > balance.available.subtract(fee)
                    PurchaseEvent(amount, fee, belowMinimum, aboveBalance)
                }
                .autoDispose(renderDisposable)
                .subscribe {
                    val amount = it.amount
                    val fee = it.fee
                    val belowMinimum = it.belowMinimum
                    val aboveBalance = it.aboveBalance
                    // The total shown is the typed amount plus the fee.
                    emitState(SetTotal(
                            CurrencyFormatter.formatWithSymbol(amount),
                            CurrencyFormatter.formatNumber(amount.add(fee), true)))
                    // The error-free state is emitted first to clear any old message; the error
                    // states that follow also reset enabled to false.
                    val enabled = !belowMinimum && !aboveBalance
                    emitState(Default(null, enabled))
                    if (aboveBalance) {
                        emitState(Default("Total must be less than or equal to your available balance"))
                    }
                    // When both checks fail, this message is emitted last and so is the one left
                    // showing.
                    if (belowMinimum) {
                        emitState(Default("Total must be at least $10.00"))
                    }
                }

        // Navigate to amount screen
        renderer
                .reviewButtonClicks()
                .withLatestFrom(renderer.amountChanges(), renderer.memoChanges()) { _, amount: String, memo: String -> Pair(parseDecimalDefault(amount), memo) }
                .autoDispose(renderDisposable)
                .subscribe { navigator.showUsdWithdrawConfirm(it.first, withdrawType, it.second) }
    }

}
