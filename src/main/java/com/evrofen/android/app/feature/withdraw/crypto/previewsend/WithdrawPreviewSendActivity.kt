/*
 * Shows the confirmation step of a crypto withdrawal, started with a parcelled Extra holding the
 * balance, the entered amount, its asset role and the destination address. On creation it builds
 * its presenter from the intent and binds itself, after which the presenter pushes states into
 * render and reads sendClicks to start the send.
 */
package com.evrofen.android.app.feature.withdraw.crypto.previewsend

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.evrofen.android.client.response.Balance
import com.evrofen.android.databinding.ActivityWithdrawPreviewSendBinding
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal
import javax.inject.Inject
import kotlin.jvm.JvmField
import unnamed.AssetRole
import com.jakewharton.rxbinding2.internal.AnyToUnit
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.Observable
import unnamed.PreviewSendView
import unnamed.ViewBindingDelegate
import unnamed.loadCurrencyIcon

@AndroidEntryPoint
class WithdrawPreviewSendActivity : Hilt_WithdrawPreviewSendActivity(), PreviewSendView {
    data class Extra(
        val balance: Balance,
        val amount: BigDecimal,
        val input: AssetRole,
        val address: String
    ) : Parcelable {
        /**
         * Fields are written in the exact order createFromParcel reads them back, and the enum
         * travels as its name.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(balance, flags)
            out.writeSerializable(amount)
            out.writeString(input.name)
            out.writeString(address)
        }

        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Extra> = object : Parcelable.Creator<Extra> {
                override fun createFromParcel(parcel: Parcel): Extra {
                    // A missing string throws NullPointerException and an unknown role name makes
                    // valueOf throw IllegalArgumentException.
                    return Extra(
                        parcel.readParcelable(Extra::class.java.classLoader),
                        parcel.readSerializable() as BigDecimal,
                        AssetRole.valueOf(parcel.readString()!!),
                        parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<Extra?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    @Inject
    lateinit var factory: WithdrawPreviewSendPresenter.Factory

    val binding by ViewBindingDelegate(ActivityWithdrawPreviewSendBinding::class.java, this)

    /**************************************************************
     * LifeCycle
     *************************************************************/
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passes notifier as the presenter's navigator argument; bind immediately starts the
        // ticker lookup and fee request.
        factory
            .create(intent, notifier)
            .bind(this)
    }

    /**************************************************************
     * View Implementation
     *************************************************************/
    override val sendClicks: Observable<Unit> by lazy {
        // Lazy, so the click observable is built once, when the presenter first reads it after the
        // fee loads.
        RxView.clicks(binding.previewSendButton).map(AnyToUnit)
    }

    override fun render(state: PreviewSendState) {
        when (state) {
            is PreviewSendState.Default -> {
                // A Default with a null error, such as the presenter's initial state, changes
                // nothing on screen.
                state.error?.run {
                    showWarningToast(this)
                }
            }

            is PreviewSendState.Preview -> {
                val currency = state.balance.currency

                binding.amountTextView.text = state.cryptoAmount
                binding.amountDollarTextView.text = state.dollarAmount
                // Both amount fields show the after-fee crypto amount, e.g. 0.499 for a 0.5 send
                // with a 0.001 fee.
                binding.netAmountTextView.text = state.cryptoAmount

                binding.toTextView.text = state.address

                // The icon comes from the balance's currency, the name from the state's currency,
                // which the presenter takes from the ticker.
                binding.fromImageView.loadCurrencyIcon(currency)
                binding.fromTextView.text = state.currency.name

                binding.totalTextView.text = state.totalAmount

                binding.feeTextView.text = state.feeAmount
            }
        }
    }
}
