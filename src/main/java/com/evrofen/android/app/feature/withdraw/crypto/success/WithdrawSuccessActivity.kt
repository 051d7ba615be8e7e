/*
 * Shows the success screen after a crypto withdrawal. On creation it asks the injected factory for
 * a presenter built from the launching intent and `notifier`, then binds itself to it as the view.
 * The presenter reads the Extra from the intent and pushes states into render. A Default error
 * becomes a warning toast, while SetAmount fills the amount, dollar and message texts. The two
 * button click streams are built lazily from the binding on first request.
 */
package com.evrofen.android.app.feature.withdraw.crypto.success

import android.os.Bundle
import android.os.Parcelable
import com.jakewharton.rxbinding2.view.clicks
import com.evrofen.android.R
import com.evrofen.android.app.feature.withdraw.crypto.success.WithdrawSuccessState.Default
import com.evrofen.android.app.feature.withdraw.crypto.success.WithdrawSuccessState.SetAmount
import com.evrofen.android.databinding.ActivityWithdrawSuccessBinding
import io.reactivex.Observable
import java.math.BigDecimal
import java.util.Locale
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import unnamed.ViewBindingDelegate
import unnamed.WithdrawSuccessView

class WithdrawSuccessActivity : Hilt_WithdrawSuccessActivity(), WithdrawSuccessView {

    @Inject
    lateinit var factory: WithdrawSuccessPresenter.Factory

    private val binding: ActivityWithdrawSuccessBinding by ViewBindingDelegate(ActivityWithdrawSuccessBinding::class.java, this)

    override fun render(state: WithdrawSuccessState) {
        if (state is Default) {
            // A Default state with a null error renders nothing.
            state.error?.let { showWarningToast(it) }
        } else if (state is SetAmount) {
            with (binding) {
                amountTextView.text = state.crypto
                amountDollarTextView.text = state.usd
                // Locale.ROOT keeps the upper-casing of the currency code independent of device
                // locale rules, such as the Turkish dotted i.
                messageTextView.text = getString(R.string.activity_withdraw_success_message, state.currency.uppercase(Locale.ROOT))
            }
        }
    }

    override fun showTransactionClicks(): Observable<Unit> = showTransactionClickStream
    /**
     * Lazy with NONE is not synchronized, and every call returns the same Observable instance once
     * it is built.
     */
    private val showTransactionClickStream: Observable<Unit> by lazy(LazyThreadSafetyMode.NONE) { binding.showTransactionButton.clicks() }

    override fun doneClicks(): Observable<Unit> = doneClickStream
    private val doneClickStream: Observable<Unit> by lazy(LazyThreadSafetyMode.NONE) { binding.doneButton.clicks() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The factory is a lateinit injected field, so this must come after super.onCreate has run
        // Hilt injection.
        factory.create(intent, notifier)
            .bind(this)
    }

    /**
     * Carries the raw amounts in the intent, and the presenter reads it back under "extra_key".
     */
    @Parcelize
    data class Extra(val crypto: BigDecimal, val usd: BigDecimal, val currency: String) : Parcelable
}
