/*
 * Asks for a PIN and closes with a true result once the presenter reports it verified. onCreate
 * binds the presenter and connects the keyboard to the input, which emits each completed code on
 * passcodeEvents. Every state that render receives first clears the input, so each attempt starts
 * empty.
 */
package com.evrofen.android.app.feature.setting.security.pincode.verify

import android.content.Intent
import android.os.Bundle
import com.evrofen.android.R
import com.evrofen.android.databinding.ActivityVerifyPasscodeBinding
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode.NONE
import unnamed.VerifyPinCodePresenter
import unnamed.VerifyPinCodeState
import unnamed.VerifyPinCodeView
import unnamed.ViewBindingDelegate

@AndroidEntryPoint
class VerifyPinCodeActivity : Hilt_VerifyPinCodeActivity(), VerifyPinCodeView {

    @Inject
    lateinit var presenter: VerifyPinCodePresenter

    val binding: ActivityVerifyPasscodeBinding by ViewBindingDelegate(ActivityVerifyPasscodeBinding::class.java, this)
    override val passcodeEvents: Observable<String> by lazy(NONE) { binding.passcodeInput.passcodeFulfillSubject.hide() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resetActionBar()
        presenter.bind(this)
        // Posted so keyboard events are connected only once the input view has been attached.
        binding.passcodeInput.post { binding.passcodeInput.observeKeys(binding.passcodeKeyboard.keyEvents.hide()) }
    }

    override fun render(state: VerifyPinCodeState){
        when (state) {
            is VerifyPinCodeState.Idle -> {
                binding.passcodeInput.clearCode()
            }
            is VerifyPinCodeState.Verified -> {
                binding.passcodeInput.clearCode()
                // The caller receives true under result_extra; this screen never returns the code
                // itself.
                notifier.finishWithResult(Intent().apply { putExtra("result_extra", true) })
            }
            is VerifyPinCodeState.Mismatch -> {
                binding.passcodeInput.clearCode()
                // A mismatch keeps the screen open for another try.
                showWarningResToast(R.string.error_passcode_not_match)
            }
        }
    }
}
