/*
 * Activity that hosts the two-step withdraw screen and serves as its view. It exposes the PIN
 * field's text and the submit button's clicks as streams and draws each state the presenter emits.
 * onCreate builds the presenter through the injected assisted factory, passing in the launch
 * intent and notifier, and then binds the activity to it. The presenter reads the crypto, usd,
 * currency and address Extra from that intent.
 */
package com.evrofen.android.app.feature.withdraw.twostepverification

import android.os.Bundle
import android.os.Parcelable
import com.jakewharton.rxbinding2.view.clicks
import com.jakewharton.rxbinding2.widget.textChanges
import com.evrofen.android.databinding.ActivityWithdrawTwoStepVerificationBinding
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import unnamed.TwoStepVerificationState
import unnamed.TwoStepVerificationView
import unnamed.ViewBindingDelegate

@AndroidEntryPoint
class WithdrawTwoStepVerificationActivity : Hilt_WithdrawTwoStepVerificationActivity(),
                                            TwoStepVerificationView {

  @Inject lateinit var factory: TwoStepVerificationViewModel.Factory

  private val binding by ViewBindingDelegate(ActivityWithdrawTwoStepVerificationBinding::class.java, this)

  override fun render(state: TwoStepVerificationState) {
    // An error shows a toast on every render that carries it. The submit button is enabled only
    // while the code is valid, and the keyboard is hidden each time a valid state is drawn.
    state.error?.let(::showWarningToast)
    binding.submitButton.isEnabled = state.codeValid
    if (state.codeValid) hideKeyboard()
  }

  override fun submitClicks(): Observable<Unit> = submitClicksLazy.value

  override fun pinTextChanges(): Observable<String> = pinTextChangesLazy.value

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    factory.create(intent, notifier).bind(this)
  }

  /**
   * The lazy lets repeated calls to pinTextChanges and submitClicks, including the two made in
   * bind, return the same Observable; no locking is used because these streams are requested from
   * bind, which is called in onCreate.
   */
  private val pinTextChangesLazy = lazy(LazyThreadSafetyMode.NONE) {
    binding.pinEditText.textChanges()
        .map(CharSequence::toString)
  }

  private val submitClicksLazy = lazy(LazyThreadSafetyMode.NONE) {
    binding.submitButton.clicks()
  }

  @Parcelize
  data class Extra(
      val crypto: BigDecimal,
      val usd: BigDecimal,
      val currency: String,
      val address: String,
  ) : Parcelable
}
