/*
 * Shows the email-verification screen through the VerifyEmailView contract. onCreate builds a
 * presenter from the injected factory with the launch intent and binds this activity to it. render
 * then maps a MessageState to toasts and an EmailState to the message text.
 */
package com.evrofen.android.app.feature.onboarding.verifyemail

import android.os.Bundle
import android.os.Parcelable
import com.jakewharton.rxbinding2.view.clicks
import com.jakewharton.rxbinding2.widget.textChanges
import com.evrofen.android.R
import com.evrofen.android.databinding.ActivityVerifyEmailBinding
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import kotlinx.parcelize.Parcelize
import unnamed.VerifyEmailView
import unnamed.ViewBindingDelegate

@AndroidEntryPoint
class VerifyEmailActivity : Hilt_VerifyEmailActivity(), VerifyEmailView {
    @Inject lateinit var factory : VerifyEmailPresenter.Factory
    private val binding by ViewBindingDelegate(ActivityVerifyEmailBinding::class.java, this)

    /**
     * Lazy with no synchronization, so each stream is built once on first access, and that access
     * must not race across threads; text changes are mapped to plain strings.
     */
    private val codeTextChanges by lazy(LazyThreadSafetyMode.NONE) {binding.emailEditText.textChanges()
		.map { it.toString() } 
    }
    private val continueClicks by lazy(LazyThreadSafetyMode.NONE) { binding.continueButton.clicks() }
    private val resendClicks by lazy(LazyThreadSafetyMode.NONE) { binding.resendButton.clicks() }

    @Parcelize data class Extra(val email : String) : Parcelable
    
	override fun onCreate(savedInstanceState : Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come after super.onCreate, so that Hilt has injected factory before it is read.
        factory.create(intent,notifier).bind(this)
        binding.percentBar.set(75)
    }

	override fun continueClicks() : Observable<Unit> = continueClicks
    override fun resendClicks() : Observable<Unit> = resendClicks
    override fun codeTextChanges() : Observable<String> = codeTextChanges
    
	override fun render(state : ViewState) {
        when (state) {
            is ViewState.MessageState -> {
                // Error and message are independent: a state with both shows two toasts, and one
                // with neither shows none.
                state.error?.let { showWarningToast(it) }
                state.message?.let { showInfoToast(it) }
            }
            is ViewState.EmailState -> binding.messageTextView.text =  getString(R.string.activity_verify_email_message, (state.email))
        }
    }
}
