/*
 * Lets the user pick a new PIN and type it a second time to confirm it. onCreate binds the
 * injected presenter to passcodeEvents, the completed codes from the input view. render turns each
 * state the presenter emits into a prompt, a cleared input, a mismatch toast, or a finish that
 * returns the code.
 */
package com.evrofen.android.app.feature.setting.security.pincode.create

import android.content.Intent
import android.os.Bundle
import com.evrofen.android.R
import com.evrofen.android.databinding.ActivityCreatePasscodeBinding
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode.NONE
import unnamed.CreatePinCodeView
import unnamed.ViewBindingDelegate

@AndroidEntryPoint
class CreatePinCodeActivity : Hilt_CreatePinCodeActivity(), CreatePinCodeView {

    @Inject
    lateinit var presenter: CreatePinCodePresenter

    val binding: ActivityCreatePasscodeBinding by ViewBindingDelegate(ActivityCreatePasscodeBinding::class.java, this)
    /**
     * The lazy value is created without locking, so it should only be read from one thread. hide()
     * keeps the presenter from pushing values into the input's subject.
     */
    override val passcodeEvents: Observable<String> by lazy(NONE) { binding.passcodeInput.passcodeFulfillSubject.hide() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resetActionBar()
        presenter.bind(this)
        // Posted so the keyboard is connected to the input only after the view is attached; key
        // presses before that are not observed.
        binding.passcodeInput.post { binding.passcodeInput.observeKeys(binding.passcodeKeyboard.keyEvents.hide()) }
    }

    override fun render(state: CreatePinCodeState) {
        when (state) {
            is CreatePinCodeState.SetPasscodeState -> {
                binding.pinTextView.setText(R.string.activity_verify_pin_set_pin)
                binding.passcodeInput.clearCode()
            }
            is CreatePinCodeState.ReEnterPasscode -> {
                binding.pinTextView.setText(R.string.activity_verify_pin_confirm_pin)
                binding.passcodeInput.clearCode()
                if (!state.valid) showWarningResToast(R.string.error_passcode_not_match)
            }
            is CreatePinCodeState.PasscodeConfirmed -> {
                binding.passcodeInput.clearCode()
                // The confirmed code goes back to the caller under the result_extra key.
                notifier.finishWithResult(Intent().apply { putExtra("result_extra", state.code) })
            }
        }
    }
}
