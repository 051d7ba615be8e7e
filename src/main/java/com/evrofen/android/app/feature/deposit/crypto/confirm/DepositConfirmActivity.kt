/*
 * Shows a confirmation before a crypto deposit and, when the button is pressed, forwards the same
 * balance to DepositSendActivity and closes itself. The balance arrives as a parcelable Extra
 * under "extra_key", and its currency is looked up through the exchange provider to fill the title
 * and subtitle.
 */
package com.evrofen.android.app.feature.deposit.crypto.confirm

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import com.jakewharton.rxbinding2.view.clicks
import com.evrofen.android.R
import com.evrofen.android.app.feature.deposit.crypto.send.DepositSendActivity
import com.evrofen.android.client.response.Balance
import com.evrofen.android.databinding.ActivityDepositConfirmBinding
import com.uber.autodispose.autoDispose
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import unnamed.ExchangeApi
import unnamed.ViewBindingDelegate

@AndroidEntryPoint
class DepositConfirmActivity : Hilt_DepositConfirmActivity() {

  private val marketManager: ExchangeApi get() = provider

  @Parcelize
  data class Extra(val balance: Balance) : Parcelable

  private val binding by ViewBindingDelegate(ActivityDepositConfirmBinding::class.java, this)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // A missing extra throws, so callers must put an Extra under this key.
    val extra = intent.getParcelableExtra<Extra>("extra_key")
      ?: throw RuntimeException("Missing `extra` key of type=" + Extra::class.java)
    // If the currency isn't found the name is null, and the formatted strings receive null.
    val cryptoName = marketManager.getCryptoCurrency(extra.balance.currency)?.name
    binding.titleText.text = getString(R.string.activity_deposit_confirm_title, cryptoName)
    binding.subtitleText.text = getString(R.string.activity_deposit_confirm_subtitle, cryptoName)
    binding.gotItButton.clicks()
      .autoDispose(scopeProvider)
      .subscribe {
        val context = this
        val sendIntent = Intent(context, DepositSendActivity::class.java)
        sendIntent.putExtra("extra_key", DepositSendActivity.Extra(extra.balance))
        context.startActivity(sendIntent)
        // Finishing here means that going back from the send screen skips this one.
        finish()
      }
  }
}
