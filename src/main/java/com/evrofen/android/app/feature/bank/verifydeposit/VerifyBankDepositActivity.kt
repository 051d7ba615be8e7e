/*
 * Hosts the deposit verification screen. It exposes verify clicks and the text of both deposit
 * fields as observables, builds its presenter through the injected factory in onCreate and binds
 * to it, then draws each ViewState the presenter emits. SetMessage fills in the account and a
 * dated subtitle. Default shows toasts and toggles the verify button. The nested Extra is the
 * parcelable argument the presenter reads from the intent.
 */
package com.evrofen.android.app.feature.bank.verifydeposit

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.jakewharton.rxbinding2.view.clicks
import com.jakewharton.rxbinding2.widget.textChanges
import com.evrofen.android.R
import com.evrofen.android.client.model.BankAccountType
import com.evrofen.android.databinding.ActivityVerifyBankDepositBinding
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import javax.inject.Inject
import unnamed.VerifyBankDepositView
import unnamed.ViewBindingDelegate

@AndroidEntryPoint
class VerifyBankDepositActivity : Hilt_VerifyBankDepositActivity(), VerifyBankDepositView {

  @Inject lateinit var factory: VerifyBankDepositPresenter.Factory

  private val binding by ViewBindingDelegate(ActivityVerifyBankDepositBinding::class.java, this)

  /**
   * Each stream is built once, on first access. LazyThreadSafetyMode.NONE skips locking, so these
   * must be read on the main thread.
   */
  override val verifyClicks: Observable<Unit>
    by lazy(LazyThreadSafetyMode.NONE) { binding.verifyButton.clicks() }

  override val firstAmountTextChanges: Observable<String>
    by lazy(LazyThreadSafetyMode.NONE) { binding.firstDepositEditText.textChanges().map(FirstAmountTextMapper) }

  override val secondAmountTextChanges: Observable<String>
    by lazy(LazyThreadSafetyMode.NONE) { binding.secondDepositEditText.textChanges().map(SecondAmountTextMapper) }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The activity's notifier is passed as the presenter's navigator. bind then subscribes the
    // presenter to the streams declared above.
    factory.create(intent, notifier).bind(this)
  }

  override fun render(state : ViewState) {
    when (state) {
      is ViewState.SetMessage -> {
        binding.bankAccountTextView.text = state.account
        binding.subtitleTextView.text = getString(R.string.activity_verify_bank_deposit_subtitle, state.date)
      }

      is ViewState.Default -> {
        state.error?.let(::showWarningToast)
        state.message?.let(::showSuccessToast)
        // A Default state emitted for an error or a success leaves enabled at its false default.
        // The button stays disabled until an amount field changes again.
        binding.verifyButton.isEnabled = state.enabled
      }
    }
  }

  data class Extra(
    val accountNumber: String,
    val accountType: BankAccountType
  ) : Parcelable {

    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(out: Parcel, flag: Int) {
      out.writeString(accountNumber)
      out.writeString(accountType.name)
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<Extra> = ExtraCreator()
    }

    class ExtraCreator : Parcelable.Creator<Extra> {
      override fun createFromParcel(parcel: Parcel): Extra {
        return Extra(parcel.readString()!!, BankAccountType.valueOf(parcel.readString()!!))
      }

      override fun newArray(size: Int): Array<Extra?> {
        return arrayOfNulls(size)
      }
    }
  }
}
