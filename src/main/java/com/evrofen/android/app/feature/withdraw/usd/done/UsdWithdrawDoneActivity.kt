/*
 * Shows a finished USD withdrawal from a parcelable Extra that holds the transfer address and
 * summary, and opens the home tab when the done button is tapped. onCreate reads the Extra before
 * any binding, and throws if it is missing, so every later line can use it without null checks.
 * All text is set once from the summary and never updated afterwards.
 */
package com.evrofen.android.app.feature.withdraw.usd.done

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import com.evrofen.android.app.model.TransferAddress
import com.evrofen.android.app.model.TransferSummary
import com.evrofen.android.databinding.ActivityUsdWithdrawDoneBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.parcelize.Parcelize
import unnamed.AppNavigator
import unnamed.CurrencyFormatter
import com.jakewharton.rxbinding2.internal.AnyToUnit
import unnamed.ViewBindingDelegate
import com.jakewharton.rxbinding2.view.RxView
import com.uber.autodispose.autoDispose

@AndroidEntryPoint
class UsdWithdrawDoneActivity : Hilt_UsdWithdrawDoneActivity() {

    private val bindingDelegate = ViewBindingDelegate(ActivityUsdWithdrawDoneBinding::class.java, this)
    private val binding by bindingDelegate

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extra: Extra = intent.getParcelableExtra("extra_key")
            ?: throw RuntimeException("Missing `extra` key of type=" + Extra::class.java)

        // Only this line uses formatWithSymbol, and it prepends a literal minus.
        binding.reviewAmountTextView.text = "-" + CurrencyFormatter.formatWithSymbol(extra.summary.amount)

        binding.amountTextView.text = CurrencyFormatter.formatNumber(extra.summary.amount, true)
        binding.feeTextView.text = CurrencyFormatter.formatNumber(extra.summary.fee, true)
        // The total sent is computed here with BigDecimal add rather than read from the summary,
        // e.g. 100.00 + 2.50 gives 102.50.
        binding.totalSentTextView.text = CurrencyFormatter.formatNumber(extra.summary.amount
            .add(extra.summary.fee), true)

        binding.transferAddressView.set(extra.address)

        binding.memoTextView.text = extra.summary.memo

        // autoDispose ties the click subscription to scopeProvider, so it ends when that scope
        // ends.
        RxView.clicks(binding.doneButton).map(AnyToUnit).autoDispose(scopeProvider)
            .subscribe {
                AppNavigator.DefaultNavigation.openHomeTab(notifier)
            }
    }

    @Parcelize
    data class Extra(
        val address: TransferAddress,
        val summary: TransferSummary
    ) : Parcelable
}
