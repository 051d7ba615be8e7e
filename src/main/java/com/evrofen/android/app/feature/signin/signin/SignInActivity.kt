/*
 * Hosts the sign-in screen: it builds a SignInPresenter from the injected factory, binds itself as
 * the SignInScreen and exposes its widgets as Observables that the presenter subscribes to. Each
 * stream is created lazily and cached, so the presenter reads view events through these methods
 * and pushes results back through render. A result that arrives in onActivityResult under request
 * code 1 is handed to onStringResult, while emailInput returns resultStringSubject.
 */
package com.evrofen.android.app.feature.signin.signin

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.jakewharton.rxbinding2.view.clicks
import com.jakewharton.rxbinding2.widget.textChanges
import com.evrofen.android.databinding.ActivitySignInBinding
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import javax.inject.Inject
import unnamed.SignInScreen
import unnamed.ViewBindingDelegate

@AndroidEntryPoint
class SignInActivity : Hilt_SignInActivity(),
        SignInScreen {

    @Inject
    lateinit var factory: SignInPresenter.Factory

    private val bindingDelegate: ViewBindingDelegate<ActivitySignInBinding> =
            ViewBindingDelegate(ActivitySignInBinding::class.java, this)
    private val binding: ActivitySignInBinding by bindingDelegate


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Hilt fills factory during super.onCreate, so the presenter can only be created after
        // that call; savedInstanceState is handed to the factory unchanged.
        with(factory.create(savedInstanceState, notifier)) {
            bind(this@SignInActivity)
        }
    }

    /**
     * passwordHint supplies the email field's text, which the presenter uses as the first value of
     * the credentials.
     */
    override fun passwordHint(): Observable<CharSequence> = emailChangesLazy

    override fun passwordInput(): Observable<CharSequence> = passwordChangesLazy

    override fun signInClicks(): Observable<Unit> = signInClicksLazy

    override fun forgotPasswordClicks(): Observable<Unit> = forgotClicksLazy

    /**
     * backClicks comes from the create button, and the presenter answers it with the get-started
     * screen.
     */
    override fun backClicks(): Observable<Unit> = createClicksLazy

    /**
     * continueClicks comes from the biometric button, which is visible only after render receives
     * SignInBiometricAvailable(true).
     */
    override fun continueClicks(): Observable<Unit> = biometricClicksLazy
    override fun render(state: SignInState) {
        when (state) {
            is SignInState.Error -> {
                showWarningToast(state.error)
            }
            is SignInState.SignInBiometricAvailable -> {
                // GONE rather than INVISIBLE, so a hidden biometric button takes no layout space.
                binding.biometricButton.visibility = if (state.available) View.VISIBLE else View.GONE
            }
            is SignInState.Idle -> {

            }
        }
    }

    /**
     * Each stream is built once on first access and then reused, so every call to the matching
     * screen method returns the same Observable; NONE skips locking, so first access must not
     * happen on two threads at once.
     */
    private val emailChangesLazy by lazy(LazyThreadSafetyMode.NONE) { binding.emailEditText.textChanges() }
    private val passwordChangesLazy by lazy(LazyThreadSafetyMode.NONE) { binding.passwordEditText.textChanges() }
    private val signInClicksLazy by lazy(LazyThreadSafetyMode.NONE) {
        // doOnNext runs before subscribers get the click, so the keyboard is hidden before the
        // presenter reads the fields.
        binding.signInButton.clicks().doOnNext { hideKeyboard() }
    }
    private val forgotClicksLazy by lazy(LazyThreadSafetyMode.NONE) { binding.forgotButton.clicks() }
    private val createClicksLazy by lazy(LazyThreadSafetyMode.NONE) { binding.createButton.clicks() }
    private val pinLazy by lazy(LazyThreadSafetyMode.NONE) { resultStringSubject }
    private val biometricClicksLazy by lazy(LazyThreadSafetyMode.NONE) { binding.biometricButton.clicks() }

    /**
     * emailInput returns the PIN stream, which the presenter combines with the current email and
     * password for a second sign-in.
     */
    override fun emailInput(): Observable<String> {
        return pinLazy
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1 is handled; other results go no further than super.
        when (requestCode) {
            // PIN entry the presenter opens with request code 1 on error "106"
            1 -> {
                onStringResult(resultCode, data)
            }
        }
    }

    companion object {
    }
}
