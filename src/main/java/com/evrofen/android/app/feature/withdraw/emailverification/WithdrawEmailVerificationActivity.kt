/*
 * Shows the amount and target email of a withdrawal awaiting email confirmation, and passes user
 * taps to a presenter. onCreate builds the presenter from the injected factory and binds this
 * activity as its renderer. The presenter then subscribes to the two click streams and pushes
 * WithdrawState values into render. The done menu item feeds a subject, while the two-factor
 * button stream comes straight from view clicks.
 */
package com.evrofen.android.app.feature.withdraw.emailverification

import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.evrofen.android.R
import com.evrofen.android.databinding.ActivityWithdrawEmailVerificationBinding
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.Observable
import com.jakewharton.rxbinding2.internal.AnyToUnit
import unnamed.ViewBindingDelegate
import unnamed.WithdrawEmailVerificationRenderer
import com.jakewharton.rxbinding2.view.RxView

@AndroidEntryPoint
class WithdrawEmailVerificationActivity : Hilt_WithdrawEmailVerificationActivity(), WithdrawEmailVerificationRenderer {

  @Inject lateinit var presenterFactory: WithdrawEmailVerificationPresenter.Factory

  private val binding by ViewBindingDelegate(ActivityWithdrawEmailVerificationBinding::class.java, this)

  /**
   * A BehaviorSubject lets the options-menu callback push taps into the same stream the presenter
   * subscribes to, and a late subscriber still receives the most recent tap. The unsynchronized
   * lazy relies on being accessed from the main thread.
   */
  private val doneClicksLazy by lazy(LazyThreadSafetyMode.NONE) { BehaviorSubject.create<Unit>() }
  override fun doneClicks(): Observable<Unit> = doneClicksLazy

  /**
   * Built on first request, which comes from bind during onCreate; each button tap is mapped to
   * Unit.
   */
  private val enableTwoFaClicksLazy by lazy(LazyThreadSafetyMode.NONE) {
    RxView.clicks(binding.enableTwoFaButton).map(AnyToUnit)
  }
  override fun enableTwoFaClicks(): Observable<Unit> = enableTwoFaClicksLazy

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The activity's notifier goes in as the factory's navigator argument. Binding inside onCreate
    // sets up the subscriptions as the screen is created.
    presenterFactory.create(intent, notifier).bind(this)
  }

  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    menuInflater.inflate(R.menu.menu_done, menu)
    return true
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return when (item.itemId) {
      R.id.done -> {
        (doneClicks() as BehaviorSubject<Unit>).onNext(Unit)
        true
      }
      else -> super.onOptionsItemSelected(item)
    }
  }

  /**
   * Both withdraw states reuse the same views, so each branch sets the secondary amount's
   * visibility explicitly. Without that, the view would keep whatever the previous state set.
   */
  override fun render(state: WithdrawState) {
    when (state) {
      is WithdrawState.Default -> {
        state.error?.let(::showWarningToast)
      }
      is WithdrawState.UsdWithdraw -> {
        binding.primaryAmountTextView.text = state.amount
        binding.secondaryAmountTextView.visibility = View.GONE
        binding.instructionTextView.text = getString(
            R.string.activity_withdraw_email_verification_instruction,
            state.email
        )
      }
      is WithdrawState.CryptoWithdraw -> {
        binding.primaryAmountTextView.text = state.cryptoAmount
        binding.secondaryAmountTextView.text = state.usdAmount
        binding.secondaryAmountTextView.visibility = View.VISIBLE
        binding.instructionTextView.text = getString(
            R.string.activity_withdraw_email_verification_instruction,
            state.email
        )
      }
    }
  }

  /**
   * Carried in the intent. The presenter shows the crypto layout only when both crypto and
   * currency are non-null. For example, crypto 0.5 with a currency gives CryptoWithdraw, while a
   * null currency falls back to the USD layout even when crypto is set.
   */
  @Parcelize
  data class Extra(
      val usd: BigDecimal,
      val crypto: BigDecimal?,
      val currency: String?
  ) : Parcelable

}
