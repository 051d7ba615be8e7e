package com.evrofen.android.app.feature.withdraw.usd.review

import android.os.Bundle
import android.os.Parcelable
import com.evrofen.android.app.feature.withdraw.usd.review.ReviewEvent.DefaultState
import com.evrofen.android.app.feature.withdraw.usd.review.ReviewEvent.SetBalance
import com.evrofen.android.app.feature.withdraw.usd.review.ReviewEvent.SetMaxAmount
import com.evrofen.android.app.feature.withdraw.usd.review.ReviewEvent.SetTitle
import com.evrofen.android.app.feature.withdraw.usd.review.ReviewEvent.SetTotal
import com.evrofen.android.app.feature.withdraw.usd.review.ReviewEvent.SetTransferAddress
import com.evrofen.android.databinding.ActivityUsdWithdrawReviewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import unnamed.Bn0
import unnamed.M8
import unnamed.UsdWithdrawReviewView
import unnamed.VJ0
import unnamed.ViewBindingDelegate
import unnamed.WithdrawType
import unnamed.XJ0

@AndroidEntryPoint
class UsdWithdrawReviewActivity : Hilt_UsdWithdrawReviewActivity(), UsdWithdrawReviewView {

    @Inject
    lateinit var factory: UsdWithdrawReviewPresenter.UsdWithdrawReviewPresenterFactory

    private val bindingDelegate = ViewBindingDelegate(ActivityUsdWithdrawReviewBinding::class.java, this)
    private val binding by bindingDelegate

    /**
     * Streams are built on first request, once the binding exists. NONE skips locking, so each
     * must be first requested from one thread.
     */
    private val amountTextChanges = lazy(LazyThreadSafetyMode.NONE) { VJ0.a(binding.amountEditText).map(AmountTextMapper) }
    private val memoTextChanges = lazy(LazyThreadSafetyMode.NONE) { VJ0.a(binding.memoEditText).map(MemoTextMapper) }
    private val maxClicks = lazy(LazyThreadSafetyMode.NONE) { XJ0.a(binding.maxButton).map(M8) }
    private val reviewClicks = lazy(LazyThreadSafetyMode.NONE) { XJ0.a(binding.reviewButton).map(M8) }

    /**
     * Repeated calls return the same stream instance, not a new one.
     */
    override fun amountChanges(): Bn0<String> = amountTextChanges.value

    override fun memoChanges(): Bn0<String> = memoTextChanges.value

    override fun maxButtonClicks(): Bn0<Unit> = maxClicks.value

    override fun reviewButtonClicks(): Bn0<Unit> = reviewClicks.value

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
                binding.amountEditText.setText(state.amount)
                binding.withdrawAmountTextView.text = state.amount
                binding.totalTextView.text = state.total
            }

            is SetTotal -> {
                binding.withdrawAmountTextView.text = state.amount
                binding.totalTextView.text = state.total
            }

            is DefaultState -> {
                // A toast appears only when an error is set. The enabled flag is applied on every
                // DefaultState.
                state.error?.let(::showWarningToast)
                binding.reviewButton.isEnabled = state.enabled
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, which is when Hilt has set the injected factory.
        factory.create(intent, notifier).bind(this)
    }

    @Parcelize
    data class Extra(val type: WithdrawType) : Parcelable
}
