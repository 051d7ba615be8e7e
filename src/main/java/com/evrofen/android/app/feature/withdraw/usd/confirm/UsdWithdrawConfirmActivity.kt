/*
 * Shows the USD withdrawal confirmation screen and hands its events to a WithdrawConfirmPresenter
 * built in onCreate. The presenter reads confirmClicks and pinInput from this view and pushes
 * ConfirmState values back through render. When the presenter opens two-factor entry with request
 * code 1, the reply comes back through onActivityResult and is routed to onStringResult.
 */
package com.evrofen.android.app.feature.withdraw.usd.confirm

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import com.evrofen.android.databinding.ActivityUsdWithdrawConfirmBinding
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import com.jakewharton.rxbinding2.internal.AnyToUnit
import com.jakewharton.rxbinding2.view.RxView
import unnamed.ViewBindingDelegate
import unnamed.WithdrawConfirmView
import unnamed.TransferMethod

@AndroidEntryPoint
internal class UsdWithdrawConfirmActivity : Hilt_UsdWithdrawConfirmActivity(), WithdrawConfirmView {
  /**
   * LazyThreadSafetyMode.NONE skips locking, so these streams are meant to be created on one
   * thread. Clicks are mapped to Unit so that only the fact of a tap reaches the presenter.
   */
  override val confirmClicks by lazy(LazyThreadSafetyMode.NONE) {
    RxView.clicks(binding.confirmButton).map(AnyToUnit)
  }
  override val pinInput by lazy(LazyThreadSafetyMode.NONE) {
    resultStringSubject
  }

  override fun render(state: ConfirmState) {
    // A Default state with a null error shows nothing, and Default(null) is also the presenter's
    // starting state.
    when (state) {
      is ConfirmState.Default -> state.error?.let(::showWarningToast)
      is ConfirmState.SetSummary -> {
        binding.amountTextView.text = state.amount
        binding.feeTextView.text = state.fee
        binding.totalTextView.text = state.total
        // The review line shows the total (amount plus fee) as a debit, e.g. "-102.50".
        binding.reviewAmountTextView.text = "-${state.total}"
        binding.memoTextView.text = state.memo
      }
      is ConfirmState.SetTransferAddress -> binding.transferAddressView.set(state.address)
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)

    when (requestCode) {
      1 -> onStringResult(resultCode, data)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    factory
      .create(
        intent,
        notifier
      )
      .bind(this)
  }

  private val binding by ViewBindingDelegate(ActivityUsdWithdrawConfirmBinding::class.java, this)

  @Inject lateinit var factory: WithdrawConfirmPresenter.Factory

  @Parcelize
  data class Extra(val amount: BigDecimal, val type: TransferMethod, val memo: String?): Parcelable
}
