/*
 * Withdraw review screen that acts as a passive view: it exposes amount and memo text streams and
 * max and review button clicks, and draws each ReviewEvent passed to render. onCreate builds an
 * object from the injected factory with the launching intent and notifier, and binds it to this
 * activity. Extra is the parcelable wrapper for the TransferMethod passed in.
 */
package com.evrofen.android.app.feature.withdraw.usd.review

import android.os.Bundle
import android.os.Parcelable
import com.evrofen.android.app.feature.withdraw.usd.review.ReviewEvent.Default
import com.evrofen.android.app.feature.withdraw.usd.review.ReviewEvent.SetBalance
import com.evrofen.android.app.feature.withdraw.usd.review.ReviewEvent.SetMaxAmount
import com.evrofen.android.app.feature.withdraw.usd.review.ReviewEvent.SetTitle
import com.evrofen.android.app.feature.withdraw.usd.review.ReviewEvent.SetTotal
import com.evrofen.android.app.feature.withdraw.usd.review.ReviewEvent.SetTransferAddress
import com.evrofen.android.databinding.ActivityUsdWithdrawReviewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import io.reactivex.Observable
import com.jakewharton.rxbinding2.internal.AnyToUnit
import unnamed.UsdWithdrawReviewView
import com.jakewharton.rxbinding2.widget.RxTextView
import unnamed.ViewBindingDelegate
import unnamed.TransferMethod
import com.jakewharton.rxbinding2.view.RxView

@AndroidEntryPoint
class UsdWithdrawReviewActivity : Hilt_UsdWithdrawReviewActivity(), UsdWithdrawReviewView {

    @Inject
    lateinit var factory: UsdWithdrawReviewPresenter.UsdWithdrawReviewPresenterFactory

    private val bindingDelegate = ViewBindingDelegate(ActivityUsdWithdrawReviewBinding::class.java, this)
    private val binding by bindingDelegate

    /**
     * lazy with NONE builds each stream once, on its first request and without locking, so
     * repeated calls share one Observable; access must stay on a single thread.
     */
    private val amountTextChanges = lazy(LazyThreadSafetyMode.NONE) { RxTextView.textChanges(binding.amountEditText).map(AmountTextMapper) }
    private val memoTextChanges = lazy(LazyThreadSafetyMode.NONE) { RxTextView.textChanges(binding.memoEditText).map(MemoTextMapper) }
    private val maxClicks = lazy(LazyThreadSafetyMode.NONE) { RxView.clicks(binding.maxButton).map(AnyToUnit) }
    private val reviewClicks = lazy(LazyThreadSafetyMode.NONE) { RxView.clicks(binding.reviewButton).map(AnyToUnit) }

    /**
     * RxTextView.textChanges emits the current text as soon as it is subscribed, so the subscriber
     * gets the starting amount at once.
     */
    override fun amountChanges(): Observable<String> = amountTextChanges.value

    override fun memoChanges(): Observable<String> = memoTextChanges.value

    override fun maxButtonClicks(): Observable<Unit> = maxClicks.value

    override fun reviewButtonClicks(): Observable<Unit> = reviewClicks.value

    override fun render(state: ReviewEvent) {
        when (state) {
            is SetTitle -> setActionBarTitle(state.title)

            is SetBalance -> {
                binding.availableBalanceTextView.text = state.balance
                binding.minimumAmountTextView.text = state.minimum
                binding.feeTextView.text = state.fee
            }

            is SetTransferAddress -> binding.transferAddressView.set(state.address)
            is SetMaxAmount -> {
                // setText also fires amountEditText's text change stream, so a max fill flows back
                // through amountChanges as an ordinary edit.
                binding.amountEditText.setText(state.amount)
                binding.withdrawAmountTextView.text = state.amount
                binding.totalTextView.text = state.total
            }

            is SetTotal -> {
                // Unlike SetMaxAmount, this leaves the edit text untouched, so the user's typing
                // is not overwritten and no extra change is emitted.
                binding.withdrawAmountTextView.text = state.amount
                binding.totalTextView.text = state.total
            }

            is Default -> {
                // The toast appears only for a non-null error, but enabled is applied in every
                // case.
                state.error?.let(::showWarningToast)
                binding.reviewButton.isEnabled = state.enabled
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hilt injects factory during super.onCreate, so create must come after that call.
        factory.create(intent, notifier).bind(this)
    }

    @Parcelize
    data class Extra(val type: TransferMethod) : Parcelable
}
