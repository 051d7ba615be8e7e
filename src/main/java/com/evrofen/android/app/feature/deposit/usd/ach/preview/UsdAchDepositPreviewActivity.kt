/*
 * Hosts the deposit preview screen and implements DepositPreviewView. onCreate builds a presenter
 * from the injected factory and binds this activity to it. The presenter subscribes to the click
 * and amount streams exposed here, and render applies each emitted state to the views.
 */
package com.evrofen.android.app.feature.deposit.usd.ach.preview

import android.os.Bundle
import com.jakewharton.rxbinding2.view.clicks
import com.evrofen.android.databinding.ActivityUsdAchDepositPreviewBinding
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import javax.inject.Inject
import unnamed.DepositPreviewView
import unnamed.ViewBindingDelegate

@AndroidEntryPoint
class UsdAchDepositPreviewActivity : Hilt_UsdAchDepositPreviewActivity(), DepositPreviewView {

  @Inject lateinit var factory: DepositPreviewPresenter.DepositPreviewFactory
  private val binding by ViewBindingDelegate(ActivityUsdAchDepositPreviewBinding::class.java, this)
  /**
   * Both lazy streams are created on their first call, which comes from the presenter's bind
   * inside onCreate.
   */
  private val previewClickEvents by lazy(LazyThreadSafetyMode.NONE) {
    binding.previewButton.clicks()
  }
  /**
   * The first access also sets the number pad to write into amountTextView, and the pad's
   * bufferSubject then serves as the amount stream.
   */
  private val amountTexts by lazy(LazyThreadSafetyMode.NONE) {
    binding.numberPadView.apply {
      displayView = binding.amountTextView
    }.bufferSubject
  }

  override fun previewClicks(): Observable<Unit> {
    return previewClickEvents
  }
  override fun amountTextChanges(): Observable<String> {
    return amountTexts
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    factory.create(notifier).bind(this)
  }
  override fun render(state: PreviewState) {
    when (state) {
      is PreviewState.DefaultState -> {
        // A non-null error shows a warning toast on every DefaultState that carries it, not only
        // the first one.
        state.error?.let { showWarningToast(it) }
        binding.previewButton.isEnabled = state.enabled
      }
      is PreviewState.SetBankState -> {
        binding.bankNameTextView.text = state.bank.name
        binding.bankAccountTextView.text = state.bank.accountNumber
      }
      is PreviewState.SetAmountState -> {
        binding.numberPadView.apply {
          setSymbol("$")
          setNumberText(state.amount)
        }
      }
    }
  }
}
