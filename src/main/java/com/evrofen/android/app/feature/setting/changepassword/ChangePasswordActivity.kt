/*
 * Change-password screen that acts as the renderer for a presenter. The activity exposes the text
 * changes of the three password fields and the submit button's clicks as lazily built streams, and
 * draws the states the presenter sends back. onCreate gets a presenter from the injected factory
 * and binds it to this activity. render either toggles the submit button or shows toasts and may
 * hide the keyboard.
 */
package com.evrofen.android.app.feature.setting.changepassword

import android.content.Intent
import android.os.Bundle
import com.jakewharton.rxbinding2.view.clicks
import com.jakewharton.rxbinding2.widget.textChanges
import com.evrofen.android.app.feature.setting.changepassword.ChangePasswordState.Default
import com.evrofen.android.app.feature.setting.changepassword.ChangePasswordState.EnableSubmitButton
import com.evrofen.android.databinding.ActivityChangePasswordBinding
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode.NONE
import unnamed.ChangePasswordRenderer
import unnamed.ViewBindingDelegate

@AndroidEntryPoint
class ChangePasswordActivity : Hilt_ChangePasswordActivity(), ChangePasswordRenderer {

    private val binding by ViewBindingDelegate(ActivityChangePasswordBinding::class.java, this)

    @Inject
    lateinit var factory: ChangePasswordPresenter.Factory

    /**
     * Streams are built lazily without locking, so they must first be read on the main thread;
     * textChanges also emits the field's current text on subscribe.
     */
    override val currentPasswordTextChanges: Observable<String> by lazy(NONE) {
        binding.currentPasswordEditText.textChanges()
            .map(::CurrentPasswordTextMapper)
    }

    override val newPasswordTextChanges: Observable<String> by lazy(NONE) {
        binding.newPasswordEditText.textChanges()
            .map(::NewPasswordTextMapper)
    }

    override val confirmPasswordTextChanges: Observable<String> by lazy(NONE) {
        binding.confirmPasswordEditText.textChanges()
            .map(::ConfirmPasswordTextMapper)
    }

    override val submitClicks: Observable<Unit> by lazy(NONE) {
        binding.submitButton.clicks()
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hilt has injected the factory by the time super.onCreate returns, so it must not be used
        // before that call.
        factory.create(notifier)
            .bind(this)
    }

    /**
     * The state source reuses resultStringSubject and emits plain strings, not ChangePasswordState
     * values.
     */
    override val stateSource: Observable<String> by lazy(NONE) {
        resultStringSubject
    }

    /**
     * Only these two state types are drawn; any other state changes nothing on screen.
     */
    override fun render(state: ChangePasswordState) {
        when (state) {
            is EnableSubmitButton -> {
                binding.submitButton.isEnabled = state.enabled
            }
            is Default -> {
                // A null error or message skips its toast, so a Default with both null and
                // hideKeyboard false shows nothing.
                state.error?.let(::showWarningToast)
                state.message?.let(::showSuccessToast)

                if (state.hideKeyboard) {
                    hideKeyboard()
                }
            }
        }
    }

    /**
     * Only request code 1 is handled, by passing its result code and data to onStringResult; other
     * codes reach only the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1 -> onStringResult(resultCode, data)
        }
    }

    companion object
}
