/*
 * Security settings screen that serves as the view for a presenter built in onCreate from the
 * launching intent and notifier. User input reaches the presenter as observables: click streams
 * from the layout, and relays that onActivityResult fills when child screens return. The presenter
 * answers through render, which updates the two-factor and biometric rows, shows toasts, or
 * launches the PIN and biometric-enrollment screens. Those screens report back through
 * onActivityResult under the request codes in the companion object.
 */
package com.evrofen.android.app.feature.setting.security

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricManager.Authenticators.DEVICE_CREDENTIAL
import com.jakewharton.rxbinding2.view.clicks
import com.jakewharton.rxrelay2.BehaviorRelay
import com.evrofen.android.R
import com.evrofen.android.app.feature.setting.security.pincode.create.CreatePinCodeActivity
import com.evrofen.android.app.feature.setting.security.pincode.verify.VerifyPinCodeActivity
import com.evrofen.android.client.response.Balance
import com.evrofen.android.databinding.ActivitySettingSecurityBinding
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import unnamed.SecurityRenderer
import unnamed.ViewBindingDelegate
import unnamed.logd

@AndroidEntryPoint
class SettingSecurityActivity : Hilt_SettingSecurityActivity(), SecurityRenderer {

    @Inject
    lateinit var factory: SecuritySettingPresenter.Factory

    private val binding: ActivitySettingSecurityBinding by ViewBindingDelegate(ActivitySettingSecurityBinding::class.java, this)

    /**
     * Holds whether the biometric enrollment screen came back with anything other than a cancel;
     * it is read only through requestBiometricSuccess.
     */
    private val biometricResultRelay = BehaviorRelay.create<Boolean>()

    /**
     * Emits once per confirmed PIN, both when enabling and when disabling biometrics; share lets
     * several subscribers use one upstream subscription.
     */
    private val pincodeVerifiedRelay = BehaviorRelay.create<Unit>()
    override val onPincodeVerified: Observable<Unit> by lazy { pincodeVerifiedRelay.share() }

    override val twoFactorClicks: Observable<Unit> by lazy {
        binding.twoFactorRelativeLayout.clicks()
    }

    override val changePasswordClicks: Observable<Unit> by lazy {
        binding.changePasswordRelativeLayout.clicks()
    }

    private val onU2fDeviceClicks: Observable<Unit> by lazy {
        binding.u2fDeviceRelativeLayout.clicks()
    }

    /**
     * Each extras stream is a BehaviorRelay held by lazy, so every access returns the same
     * instance. This lets onActivityResult cast it back and push results into it, and a late
     * subscriber still receives the latest result.
     */
    override val passwordExtras: Observable<String> by lazy { BehaviorRelay.create<String>() }
    override val totpEnableExtras: Observable<String> by lazy { BehaviorRelay.create<String>() }
    override val totpDisableExtras: Observable<String> by lazy { BehaviorRelay.create<String>() }

    /**
     * Emits the switch state at the moment the whole row is clicked, not on clicks of the switch
     * itself.
     */
    override val biometricSwitch: Observable<Boolean> by lazy {
        binding.enableBiometricRelativeLayout.clicks().map { binding.enableBiometricSwitch.isChecked }
    }

    /**
     * Ignores the relayed Boolean and emits the switch's current checked state each time the
     * enrollment screen returns.
     */
    override val requestBiometricSuccess: Observable<Boolean> by lazy {
        biometricResultRelay.share().map { binding.enableBiometricSwitch.isChecked }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, where Hilt injects factory; reading it earlier would throw
        // UninitializedPropertyAccessException.
        factory.create(intent, notifier).bind(this)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Routes each returning screen to its stream by request code; unknown codes are ignored.
        when (requestCode) {
            REQUEST_CODE_ENABLE_TWO_FACTOR -> {
                // For the two-factor and password codes, a null intent or a missing string extra
                // pushes nothing, so a cancelled child screen produces no event.
                val result = data?.getStringExtra(RESULT_EXTRA)

                if (result != null) {
                    (totpEnableExtras as BehaviorRelay<String>).accept(result)
                }
            }
            REQUEST_CODE_DISABLE_TWO_FACTOR -> {
                val result = data?.getStringExtra(RESULT_EXTRA)

                if (result != null) {
                    (totpDisableExtras as BehaviorRelay<String>).accept(result)
                }
            }
            REQUEST_CODE_CHANGE_PASSWORD -> {
                val result = data?.getStringExtra(RESULT_EXTRA)

                if (result != null) {
                    (passwordExtras as BehaviorRelay<String>).accept(result)
                }
            }

            REQUEST_CODE_BIOMETRIC -> {
                logd("REQUEST_CODE_BIOMETRIC: $resultCode")
                // RESULT_OK (-1) gives true and RESULT_CANCELED (0) gives false; any other result
                // code also counts as true.
                biometricResultRelay.accept(resultCode != Activity.RESULT_CANCELED)
            }

            REQUEST_CODE_BIOMETRIC_WITH_PIN -> {
                val pinCode = data?.getStringExtra(RESULT_EXTRA)

                // Only the presence of a PIN matters; its value is not forwarded.
                if (pinCode != null) {
                    pincodeVerifiedRelay.accept(Unit)
                }
            }

            REQUEST_CODE_DISABLE_BIOMETRIC_WITH_PIN -> {
                // The comparison with true turns a null intent into false, so a missing result
                // counts as not verified.
                val isVerified = data?.getBooleanExtra(RESULT_EXTRA, false) == true

                if (isVerified) {
                    pincodeVerifiedRelay.accept(Unit)
                }
            }
        }
    }


    override fun render(state: Any) {
        // Throws ClassCastException if the presenter passes anything other than a
        // SecurityViewState.
        val result = state as SecurityViewState

        when (result) {
            is SecurityViewState.Default -> {
                // Default can carry an error, a message, both or neither; each non-null one gets
                // its own toast.
                result.error?.let { error ->
                    showWarningToast(error)
                }
                result.message?.let { message ->
                    showSuccessToast(message)
                }
            }
            is SecurityViewState.EnableTwoFactor -> {
                if (result.enabled) {
                    binding.twoFactorTextView.text = getString(R.string.activity_setting_security_disable_2fa_title)
                    binding.twoFactorSubtitleTextView.text = getString(R.string.activity_setting_security_disable_2fa_subtitle)
                } else {
                    binding.twoFactorTextView.text = getString(R.string.activity_setting_security_enable_2fa_title)
                    binding.twoFactorSubtitleTextView.text = getString(R.string.activity_setting_security_enable_2fa_subtitle)
                }
            }
            is SecurityViewState.EnableBiometric -> {
                // Writes the switch only when it differs from the state, so a render that already
                // matches leaves the view untouched.
                if (binding.enableBiometricSwitch.isChecked != result.enabled) {
                    binding.enableBiometricSwitch.isChecked = result.enabled
                }

                if (result.enabled) {
                    binding.enableBiometricTextView.text = getString(R.string.activity_setting_security_enabled_biometric_title)
                    binding.enableBiometricSubtitleTextView.text = getString(R.string.activity_setting_security_biometric_subtitle)
                } else {
                    binding.enableBiometricTextView.text = getString(R.string.activity_setting_security_biometric_title)
                    binding.enableBiometricSubtitleTextView.text = getString(R.string.activity_setting_security_biometric_subtitle)
                }
            }
            is SecurityViewState.Unenrollment -> {
                // Launched from notifier.activity; the verification outcome is expected back as a
                // boolean under REQUEST_CODE_DISABLE_BIOMETRIC_WITH_PIN.
                val activity = notifier.activity
                activity.startActivityForResult(
                    Intent(activity, VerifyPinCodeActivity::class.java),
                    REQUEST_CODE_DISABLE_BIOMETRIC_WITH_PIN
                )
            }

            is SecurityViewState.Enrollment -> {
                // Creating a PIN returns the PIN string, which onActivityResult reduces to an
                // onPincodeVerified emission.
                val activity = notifier.activity
                activity.startActivityForResult(
                    Intent(activity, CreatePinCodeActivity::class.java),
                    REQUEST_CODE_BIOMETRIC_WITH_PIN
                )
            }

            is SecurityViewState.OpenAppSettings -> {
                // Opens the system biometric enrollment screen and allows strong biometrics or a
                // device credential, with the two flags combined by a bitwise or.
                val enrollIntent = Intent(Settings.ACTION_BIOMETRIC_ENROLL).apply {
                    putExtra(
                        Settings.EXTRA_BIOMETRIC_AUTHENTICATORS_ALLOWED,
                        BIOMETRIC_STRONG or DEVICE_CREDENTIAL
                    )
                }

                // Returns under REQUEST_CODE_BIOMETRIC, which feeds biometricResultRelay.
                startActivityForResult(enrollIntent, REQUEST_CODE_BIOMETRIC)

            }
            is SecurityViewState.Error -> {
                showWarningToast(result.error)
            }
        }
    }

    /**
     * Parcelable launch argument holding an optional balance, null by default.
     */
    @Parcelize
    data class Extra(
        val balance: Balance? = null
    ) : Parcelable

    companion object {
        /**
         * Key for every child result, whether string or boolean; the six request codes are
         * distinct so onActivityResult can tell the flows apart.
         */
        internal const val RESULT_EXTRA = "result_extra"
        internal const val REQUEST_CODE_ENABLE_TWO_FACTOR = 1
        internal const val REQUEST_CODE_DISABLE_TWO_FACTOR = 2
        internal const val REQUEST_CODE_CHANGE_PASSWORD = 3
        internal const val REQUEST_CODE_BIOMETRIC = 4
        internal const val REQUEST_CODE_BIOMETRIC_WITH_PIN = 5
        internal const val REQUEST_CODE_DISABLE_BIOMETRIC_WITH_PIN = 6
    }
}
