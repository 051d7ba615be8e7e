/*
 * Hosts the screen shown after a reset email is requested: it exposes the resend and done buttons'
 * clicks as streams and shows each state from the presenter as toasts. In onCreate the injected
 * factory builds a presenter from the saved state, the launching Intent and the notifier, and bind
 * wires that presenter to this view.
 */
package com.evrofen.android.app.feature.signin.resendlink

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.jakewharton.rxbinding2.view.clicks
import com.evrofen.android.databinding.ActivityResendLinkBinding
import io.reactivex.Observable
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import unnamed.ResendLinkState
import unnamed.ResendLinkView
import unnamed.ViewBindingDelegate

class ResendLinkActivity :
    Hilt_ResendLinkActivity(),
    ResendLinkView {

    /**
     * Intent payload that carries only the email; it is written to the Parcel as one string, and
     * createFromParcel throws a NullPointerException if that string reads back as null.
     */
    data class Extra(val email: String) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(email)
        }

        override fun describeContents(): Int {
            return 0
        }

        class ExtraCreator : Parcelable.Creator<Extra> {

            override fun createFromParcel(parcel: Parcel): Extra {
                return Extra(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Extra?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR = ExtraCreator()
        }
    }

    private val binding: ActivityResendLinkBinding
        by ViewBindingDelegate(ActivityResendLinkBinding::class.java, this)

    @Inject lateinit var factory: ResendLinkPresenter.Factory

    /**
     * Created on first read without locking, and that one click stream is reused by every later
     * read.
     */
    override val resendClicks: Observable<Unit> by lazy(LazyThreadSafetyMode.NONE) { binding.resendButton.clicks() }

    override val doneClicks: Observable<Unit> by lazy(LazyThreadSafetyMode.NONE) { binding.doneButton.clicks() }

    override fun render(state: ResendLinkState) {
        with(state) {
            // A state built by the presenter sets either error or message, so normally only one
            // toast is shown.
            error?.let { showWarningToast(it) }
            message?.let { showSuccessToast(it) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The notifier is passed in as the presenter's ActivityNavigator.
        factory.create(savedInstanceState, intent, notifier)
            .bind(this)
    }
}
