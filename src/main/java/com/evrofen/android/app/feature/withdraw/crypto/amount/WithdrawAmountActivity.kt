/*
 * Entry screen for a crypto withdrawal amount: the activity turns its number pad and its max,
 * toggle and continue buttons into streams for the presenter, and draws each AmountAction the
 * presenter sends back. In onCreate the injected factory builds the presenter from the launching
 * intent and notifier, then binds this activity as its renderer.
 */
package com.evrofen.android.app.feature.withdraw.crypto.amount

import android.os.Bundle
import android.os.Parcelable
import com.jakewharton.rxbinding2.view.clicks
import com.evrofen.android.client.response.Balance
import com.evrofen.android.databinding.ActivityWithdrawAmountBinding
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import unnamed.ViewBindingDelegate
import unnamed.WithdrawAmountView
import unnamed.loadCurrencyIcon

class WithdrawAmountActivity: Hilt_WithdrawAmountActivity(), WithdrawAmountView {

    private val binding: ActivityWithdrawAmountBinding by ViewBindingDelegate(ActivityWithdrawAmountBinding::class.java, this)

    @Inject
    lateinit var factory: WithdrawAmountPresenter.Factory

    /**
     * The first read sets the amount text view as the number pad's display and exposes the pad's
     * buffer as a read-only stream; lazy with no locking assumes main-thread access only.
     */
    override val amountChanges by lazy(LazyThreadSafetyMode.NONE) { binding.numberPadView.apply { displayView = binding.amountTextView }.bufferSubject.hide() }
    override val maxClicks by lazy(LazyThreadSafetyMode.NONE) { binding.maxImageView.clicks() }
    override val toggleClicks by lazy(LazyThreadSafetyMode.NONE) { binding.toggleImageView.clicks() }
    override val continueClicks by lazy(LazyThreadSafetyMode.NONE) { binding.continueButton.clicks() }

    override fun render(state: AmountAction) {
        when (state) {
            is AmountAction.Default -> {
                // Error and message are each optional, so a state carrying neither shows nothing.
                state.error?.let { showWarningToast(it) }
                state.message?.let { showInfoToast(it) }
            }
            is AmountAction.SetBalance -> {
                binding.currencyImageView.loadCurrencyIcon(currency = state.balance.currency)
                // A null currency clears the label instead of leaving the old name.
                binding.currencyTextView.text = state.currency?.name
            }
            is AmountAction.SetBalanceAmount -> binding.balanceTextView.text = state.amount
            is AmountAction.SetWithdrawAmount -> {
                binding.numberPadView.setSymbol(state.symbol)
                binding.numberPadView.setNumberText(state.amount)
            }
            is AmountAction.EnableContinueButton -> binding.continueButton.isEnabled = state.enabled
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Comes after super.onCreate, because Hilt fills the injected factory there.
        factory.create(intent, notifier).bind(renderer = this)
    }

    /**
     * Carries the Balance into the presenter, which reads it from the intent under the key
     * "extra_key".
     */
    @Parcelize
    data class Extra(val balance: Balance): Parcelable
}
