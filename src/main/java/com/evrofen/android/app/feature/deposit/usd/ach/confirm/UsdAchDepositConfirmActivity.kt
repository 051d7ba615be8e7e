/*
 * Shows the USD ACH deposit confirmation screen and passes confirm taps to a presenter. On
 * creation the Activity builds the presenter through its injected factory and binds itself as the
 * renderer. The presenter then pushes ConfirmState values into render. The Extra parcel brings the
 * deposit amount in through the intent.
 */
package com.evrofen.android.app.feature.deposit.usd.ach.confirm

import android.os.Bundle
import android.os.Parcelable
import com.evrofen.android.app.feature.deposit.usd.ach.confirm.ConfirmState.Default
import com.evrofen.android.app.feature.deposit.usd.ach.confirm.ConfirmState.SetSummary
import com.evrofen.android.databinding.ActivityUsdAchDepositConfirmBinding
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import kotlinx.parcelize.Parcelize
import com.jakewharton.rxbinding2.internal.AnyToUnit
import unnamed.CurrencyFormatter
import io.reactivex.Observable
import com.jakewharton.rxbinding2.view.RxView
import unnamed.UsdAchDepositConfirmView
import unnamed.ViewBindingDelegate

@AndroidEntryPoint
class UsdAchDepositConfirmActivity : Hilt_UsdAchDepositConfirmActivity(), UsdAchDepositConfirmView {

  @Parcelize
  data class Extra(
      val amount: BigDecimal
  ) : Parcelable

  @Inject
  lateinit var factory: UsdAchDepositConfirmPresenter.Factory

  private val binding by ViewBindingDelegate(ActivityUsdAchDepositConfirmBinding::class.java, this)

  /**
   * Built once on first use and then shared, so every call to confirmClicks returns the same
   * stream, with each click mapped to Unit.
   */
  private val confirmClicks by lazy(LazyThreadSafetyMode.NONE) {
    RxView.clicks(binding.confirmButton).map(AnyToUnit)
  }

  override fun confirmClicks(): Observable<Unit> = confirmClicks

  /**
   * A summary fills every row; Default only shows a toast when it carries an error and leaves the
   * rows as they were.
   */
  override fun render(state: ConfirmState) {
    when (state) {
      is SetSummary -> state.run {
        val (user, bank, amount) = state
        val formattedAmount = CurrencyFormatter.formatWithSymbol(amount)

        binding.depositFromSummaryLineView.run {
          // Joins bank name and account number with one space, so bank name X and number 1234 give
          // "X 1234".
          val from = bank.run { "$bankName $accountNumber" }
          set(from)
        }
        binding.depositToSummaryLineView.run {
          val to = user.fullName()
          set(to)
        }
        binding.amountTextView.run {
          text = formattedAmount
        }
        binding.amountSummaryLineView.run {
          set(formattedAmount)
        }
        binding.feeSummaryLineView.run {
          // The fee is always shown as zero, which is why the amount and total rows show the same
          // formatted amount.
          val feeAmount = CurrencyFormatter.formatNumber(BigDecimal.ZERO, true)
          set(feeAmount)
        }
        binding.totalSummaryLineView.run {
          set(formattedAmount)
        }
        binding.tradingSummaryLineView.run {
          set("1-3 business days")
        }
        binding.withdrawSummaryLineView.run {
          set("0 days")
        }
        binding.sendSummaryLineView.run {
          set("90 days")
        }
      }
      is Default -> state.run {
        error?.run(::showWarningToast)
      }
    }
  }

  override fun onCreate(bundle: Bundle?) {
    super.onCreate(bundle)

    // Creates the presenter with this Activity's intent and binds this Activity as its renderer,
    // which starts the presenter's subscriptions.
    factory.create(intent, notifier).bind(this)
  }
}
