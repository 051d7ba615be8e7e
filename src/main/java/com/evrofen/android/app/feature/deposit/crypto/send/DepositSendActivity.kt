/*
 * Shows the deposit address screen for one crypto balance. In onCreate the activity builds a
 * presenter and binds itself to it as the renderer. The presenter subscribes to the done and copy
 * click streams and pushes states back through render. render picks a branch by state type: the
 * balance state sets the title and labels, the address state shows the address and its QR bitmap,
 * the copy state puts the address on the clipboard, and the default state only shows a toast when
 * it carries an error.
 */
package com.evrofen.android.app.feature.deposit.crypto.send

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import com.evrofen.android.R
import com.evrofen.android.app.feature.deposit.crypto.send.DepositSendState.CopyCryptoAddress
import com.evrofen.android.app.feature.deposit.crypto.send.DepositSendState.SetBalance
import com.evrofen.android.app.feature.deposit.crypto.send.DepositSendState.SetCryptoAddress
import com.evrofen.android.client.response.Balance
import com.evrofen.android.databinding.ActivityDepositSendBinding
import java.util.Locale
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import com.jakewharton.rxbinding2.internal.AnyToUnit
import unnamed.DepositSendRenderer
import io.reactivex.Observable
import com.jakewharton.rxbinding2.view.RxView
import unnamed.ViewBindingDelegate

class DepositSendActivity : Hilt_DepositSendActivity(), DepositSendRenderer {

    @Inject
    lateinit var factory: DepositSendPresenter.Factory

    val binding by ViewBindingDelegate(ActivityDepositSendBinding::class.java, this)

    /**
     * The lazy is built on the first call to doneClicks(), which comes from bind in onCreate on
     * the main thread, so the unsynchronized mode is enough, and each later call returns the same
     * observable.
     */
    private val doneClicks by lazy(LazyThreadSafetyMode.NONE) { RxView.clicks(binding.doneButton).map(AnyToUnit) }
    private val copyClicks by lazy(LazyThreadSafetyMode.NONE) { RxView.clicks(binding.copyButton).map(AnyToUnit) }

    override fun render(state: DepositSendState) {
        when {
            state is DepositSendState.Default -> {
                state.error?.let { showWarningToast(it) }
            }
            state is SetBalance -> {
                // The currency is null when the presenter finds no matching crypto currency, and
                // the title is then formatted with a null name.
                val currency = state.currency?.name
                val title = getString(R.string.activity_deposit_send_title, currency)
                setActionBarTitle(title)

                // Locale.ROOT keeps the uppercasing the same on every device locale, so a balance
                // currency of "btc" always becomes "BTC".
                val symbol = state.balance.currency.uppercase(Locale.ROOT)

                val instruction = getString(R.string.activity_deposit_send_instruction, symbol)
                binding.instructionText.text = instruction

                val addressLabel = getString(R.string.activity_deposit_send_address_label, symbol)
                binding.addressLabelText.text = addressLabel
            }
            state is SetCryptoAddress -> {
                val address = state.address
                binding.addressText.text = address.address
                binding.qrImage.setImageBitmap(state.qr)
            }
            // The presenter emits this state only after an address has been loaded, so the address
            // here is always a fetched one.
            state is CopyCryptoAddress -> {
                val address = state.address.address

                val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("Address copied", address)
                clipboard.setPrimaryClip(clip)

                showSuccessToast("Address copied")
            }
        }
    }

    // region Renderer

    override fun doneClicks(): Observable<Unit> = doneClicks

    override fun copyClicks(): Observable<Unit> = copyClicks

    // endregion

    // region Component

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter reads its Balance from this intent's Extra, so the launching intent must
        // carry one. It also subscribes to this activity's click streams inside bind.
        factory.create(navigator = notifier, intent = intent).bind(this)
    }

    // endregion

    @Parcelize
    data class Extra(
        val balance: Balance
    ): Parcelable
}
