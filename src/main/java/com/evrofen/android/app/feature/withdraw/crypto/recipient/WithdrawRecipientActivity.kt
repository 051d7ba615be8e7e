/*
 * Renders the recipient step of a crypto withdrawal and turns its widgets into streams for a
 * presenter built in onCreate. The presenter subscribes to those streams and answers through
 * render. A scanned QR result enters via onActivityResult, is pushed into addressSubject, and
 * returns as a SetAddress state that fills the address field.
 */
package com.evrofen.android.app.feature.withdraw.crypto.recipient

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.jakewharton.rxbinding2.view.clicks
import com.jakewharton.rxbinding2.widget.textChanges
import com.evrofen.android.R
import com.evrofen.android.client.response.Balance
import com.evrofen.android.databinding.ActivityWithdrawRecipientBinding
import java.math.BigDecimal
import java.util.Locale
import javax.inject.Inject
import unnamed.AssetRole
import io.reactivex.subjects.BehaviorSubject
import unnamed.CurrencyFormatter
import unnamed.DrawablePosition
import unnamed.WithdrawRecipientView
import unnamed.ViewBindingDelegate

class WithdrawRecipientActivity : Hilt_WithdrawRecipientActivity(), WithdrawRecipientView {

  /**
   * A BehaviorSubject keeps the latest scan, so a subscriber that arrives after the result still
   * receives it.
   */
  private val addressSubject = BehaviorSubject.create<String>()
  companion object {
    private const val REQUEST_CODE_SCAN_RESULT = 1
  }

  @Inject
  lateinit var factory: WithdrawRecipientPresenter.Factory

  private val binding by ViewBindingDelegate(ActivityWithdrawRecipientBinding::class.java, this)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The presenter subscribes to the lazy streams below during bind, which is when they are first
    // created.
    factory.create(intent, notifier, permissionManager).bind(this)
  }

  /**
   * textChanges emits the current text on subscription, so the presenter's withLatestFrom already
   * has an address before any typing.
   */
  override val addressTextChanges by lazy(LazyThreadSafetyMode.NONE) {
    binding.addressEditText.textChanges()
      .map(CharSequence::toString)
  }

  private val noteTextChanges by lazy(LazyThreadSafetyMode.NONE) {
    binding.noteEditText.textChanges()
      .map(CharSequence::toString)
  }

  override val previewSendClicks by lazy(LazyThreadSafetyMode.NONE) {
    binding.previewSendButton.clicks()
  }

  /**
   * Emits only when the touched compound drawable is the right-hand one; other positions are
   * dropped.
   */
  override val qrCodeClicks by lazy(LazyThreadSafetyMode.NONE) {
    binding.addressEditText.positionSubject.hide()
      .filter { it == DrawablePosition.RIGHT }
      .map { Unit }
  }

  override val qrCodeScans by lazy(LazyThreadSafetyMode.NONE) {
    addressSubject.hide()
  }

  override fun render(state: WithdrawRecipientState) {
    when (state) {
      is WithdrawRecipientState.SetAmount -> {
        val balance = state.balance
        // Locale.ROOT keeps the uppercase stable across device languages, e.g. "btc" becomes
        // "BTC".
        val currency = balance.currency.toUpperCase(Locale.ROOT)
        // BASE input formats the amount with the currency code; any other role uses the symbol
        // formatter.
        when (state.input) {
          AssetRole.BASE -> binding.amountTextView.text = CurrencyFormatter.formatAmount(state.amount, currency)
          else -> binding.amountTextView.text = CurrencyFormatter.formatWithSymbol(state.amount)
        }
        binding.addressTextInputLayout.hint = getString(
          R.string.activity_withdraw_recipient_address_label_hint,
          currency
        )
        binding.addressEditText.hint = currency.let {
          getString(R.string.activity_withdraw_recipient_address_hint, it)
        }
      }
      is WithdrawRecipientState.SetAddress -> binding.addressEditText.setText(state.address)
      is WithdrawRecipientState.Default -> {
        // A non-null error is shown once for each Default state; enabled follows whether the
        // address is non-blank.
        state.error?.let { showWarningToast(it) }
        binding.previewSendButton.isEnabled = state.enabled
      }
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Results for other request codes or cancelled scans are ignored, and a missing result_extra
    // string sends nothing.
    if (requestCode == REQUEST_CODE_SCAN_RESULT && resultCode == Activity.RESULT_OK) {
      data?.getStringExtra("result_extra")?.let(addressSubject::onNext)
    }
  }

  /**
   * Parcel order is balance, amount as Serializable, then the role's enum name; both methods must
   * keep the same order.
   */
  data class Extra(val balance: Balance, val amount: BigDecimal, val input: AssetRole) : Parcelable {
    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<Extra> = object : Parcelable.Creator<Extra> {
        // A null or unknown role name throws here instead of yielding a default.
        override fun createFromParcel(parcel: Parcel): Extra =
          Extra(
            parcel.readParcelable<Balance>(Extra::class.java.classLoader) as Balance,
            parcel.readSerializable() as BigDecimal,
            AssetRole.valueOf(parcel.readString()!!)
          )

        override fun newArray(size: Int): Array<Extra?> = arrayOfNulls(size)
      }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeParcelable(balance, flags)
      out.writeSerializable(amount)
      out.writeString(input.name)
    }
  }
}
