/*
 * Hosts the new-password screen. It exposes the submit clicks and the text of both password fields
 * as Observables, hands itself to a presenter built in onCreate, and applies each view state the
 * presenter pushes back through render. The reset token arrives in the Intent as the Parcelable
 * Extra.
 */
package com.evrofen.android.app.feature.signin.newpassword

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.evrofen.android.databinding.ActivityNewPasswordBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.NewPasswordRenderer
import io.reactivex.Observable
import unnamed.ViewBindingDelegate
import com.jakewharton.rxbinding2.view.clicks
import com.jakewharton.rxbinding2.widget.textChanges

@AndroidEntryPoint
class NewPasswordActivity : Hilt_NewPasswordActivity(), NewPasswordRenderer {
    /**
     * The Parcel holds a single string, so writeToParcel and createFromParcel must stay in the
     * same order, and a null read fails at the !!.
     */
    data class Extra(val token: String) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Extra> = Extra.ExtraCreator()
        }

        class ExtraCreator : Parcelable.Creator<Extra> {
            override fun createFromParcel(parcel: Parcel) = Extra(parcel.readString()!!)

            override fun newArray(size: Int): Array<Extra?> = arrayOfNulls(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(token)
        }
    }

    @Inject
    internal lateinit var factory: NewPasswordPresenter.PresenterFactory

    private val binding by ViewBindingDelegate(ActivityNewPasswordBinding::class.java, this)

    /**
     * Built once on first access without locking, so every submitClicks() call hands the presenter
     * this same Observable.
     */
    private val submitClicks: Observable<Unit>
            by lazy(LazyThreadSafetyMode.NONE) { binding.submitButton.clicks() }

    private val newPasswordTextChanges: Observable<String>
            by lazy(LazyThreadSafetyMode.NONE) { binding.newPasswordEditText.textChanges().map { it.toString() } }

    private val repeatPasswordTextChanges: Observable<String>
            by lazy(LazyThreadSafetyMode.NONE) { binding.repeatPasswordEditText.textChanges().map { it.toString() } }

    // region NewPasswordRenderer
    override fun render(state: NewPasswordViewState) {
        // Dispatches to the private overload for the matching subtype, and the when covers both
        // sealed subclasses.
        when (state) {
            is NewPasswordViewState.Default -> render(state)
            is NewPasswordViewState.EnableSubmitButton -> render(state)
        }
    }

    override fun submitClicks() = submitClicks
    override fun newPasswordTextChanges() = newPasswordTextChanges
    override fun repeatPasswordTextChanges() = repeatPasswordTextChanges
    // endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs after super.onCreate so that the injected factory is ready, and notifier is passed
        // in as the presenter's navigator.
        factory.create(savedInstanceState, intent, notifier).bind(this)
    }

    private fun render(state: NewPasswordViewState.Default) {
        // Error and message each show a toast only when they are non-null.
        state.error?.let(::showWarningToast)
        state.message?.let(::showSuccessToast)
        if (state.hideKeyboard) {
            hideKeyboard()
        }
    }

    private fun render(state: NewPasswordViewState.EnableSubmitButton) {
        binding.submitButton.isEnabled = state.enabled
    }
}
