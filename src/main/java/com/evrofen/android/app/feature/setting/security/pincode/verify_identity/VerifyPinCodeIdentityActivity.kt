/*
 * Lock screen that lets the user back in with the stored PIN or a biometric check, or sign out
 * with the logout text. The presenter is built by an assisted factory from this activity's
 * notifier. It is bound to three streams: completed codes, logout clicks and taps on the keyboard
 * icon. render clears the input or shows a toast with the message the presenter supplies.
 */
package com.evrofen.android.app.feature.setting.security.pincode.verify_identity

import android.os.Bundle
import com.jakewharton.rxbinding2.view.clicks
import com.evrofen.android.R
import com.evrofen.android.databinding.ActivityVerifyPasscodeIdentityBinding
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode.NONE
import unnamed.VerifyPinCodeIdentityView
import unnamed.ViewBindingDelegate

@AndroidEntryPoint
class VerifyPinCodeIdentityActivity : Hilt_VerifyPinCodeIdentityActivity(), VerifyPinCodeIdentityView {

    @Inject
    lateinit var factory: VerifyPinCodeIdentityPresenter.PresenterFactory

    val binding: ActivityVerifyPasscodeIdentityBinding by ViewBindingDelegate(ActivityVerifyPasscodeIdentityBinding::class.java, this)

    override val passcodeEvents: Observable<String> by lazy(NONE) { binding.passcodeInput.passcodeFulfillSubject.hide() }
    override val logoutClicks: Observable<Unit> by lazy(NONE) { binding.logoutTextView.clicks() }
    override val iconClicks: Observable<Unit> by lazy(NONE) { binding.passcodeKeyboard.iconTaps.hide() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resetActionBar()
        // A presenter is created for each activity because its navigator is this activity's
        // notifier; no reference to it is kept here.
        factory.create(notifier).bind(this)
        binding.passcodeInput.post { binding.passcodeInput.observeKeys(binding.passcodeKeyboard.keyEvents.hide()) }
    }

    override fun render(state: PinCodeIdentityState) {
        when (state) {
            is PinCodeIdentityState.Idle -> binding.passcodeInput.clearCode()
            is PinCodeIdentityState.Entered -> showWarningToast(state.value)
            is PinCodeIdentityState.Verified -> {
                binding.passcodeInput.clearCode()
                // Verified is what the presenter emits for a wrong PIN, so it shows the mismatch
                // toast.
                showWarningResToast(R.string.error_passcode_not_match)
            }
        }
    }
}
