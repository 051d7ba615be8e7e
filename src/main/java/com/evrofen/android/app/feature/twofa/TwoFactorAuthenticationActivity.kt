/*
 * Shows the PIN entry screen, hands its text and button streams to a TwoFactorPresenter, and draws
 * each state the presenter sends back. onCreate builds and binds the presenter, then focuses the
 * PIN field and opens the soft keyboard. render sets the button, the progress bar, an error toast
 * and the keyboard from the state.
 */
package com.evrofen.android.app.feature.twofa

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.jakewharton.rxbinding2.view.clicks
import com.jakewharton.rxbinding2.widget.textChanges
import com.evrofen.android.databinding.ActivityTwoFactorAuthenticationBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.TwoFactorAuthenticationState
import unnamed.TwoFactorAuthenticationView
import unnamed.ViewBindingDelegate

/**
 * Screen for entering the two-factor authentication PIN
 */
@AndroidEntryPoint
class TwoFactorAuthenticationActivity : Hilt_TwoFactorAuthenticationActivity(), TwoFactorAuthenticationView {

    val binding by ViewBindingDelegate(ActivityTwoFactorAuthenticationBinding::class.java, this)

    /**
     * Lazy without locking, so both of the presenter's subscriptions get this one instance.
     */
    override val pinTextChanges by lazy(LazyThreadSafetyMode.NONE) {
        binding.pinEditText.textChanges().map(CharSequenceToString)
    }

    @Inject
    lateinit var factory: TwoFactorPresenter.PresenterFactory

    override val submitClicks by lazy(LazyThreadSafetyMode.NONE) {
        binding.submitButton.clicks()
    }

    override fun render(state: TwoFactorAuthenticationState) {
        binding.submitButton.isEnabled = state.enabled
        binding.progressBar.visibility = if (state.loading) View.VISIBLE else View.GONE

        // A non-null error shows a toast on every render that carries it.
        state.error?.let { showWarningToast(it) }

        if (state.enabled) {
            hideKeyboard()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must come after super.onCreate, which is where Hilt injects factory.
        factory.create(notifier).bind(this)

        val input = binding.pinEditText

        input.requestFocus()

        val imm = input.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        imm.showSoftInput(input, 0)
    }
}
