package unnamed

import android.os.Build
import android.text.TextUtils
import android.util.Log

import androidx.biometric.BiometricPrompt

import com.intercom.composer.input.Input
import com.intercom.composer.input.text.SendTextCallback

import io.intercom.android.sdk.conversation.composer.textinput.TextInputManager

public class BiometricAuthenticator2(val host: Any) : AuthenticationSource, SendTextCallback {
    /**
     * Validates prompt info, creates the prompt on the host's activity and executor, stores it on
     * the host, then attaches or reuses the prompt fragment.
     */
    override fun authenticate(p1: LoginCallbackOwner.TaskEmitterCallback) {
        // Throws ClassCastException if host is not a BiometricAuthenticator.
        var authenticator: BiometricAuthenticator = host as BiometricAuthenticator
        var errorHandler: BiometricErrorHandler = BiometricErrorHandler(p1)
        var resultHandler: BiometricResultHandler = BiometricResultHandler(p1)

        var title: String = "Biometric Authentication"
        var subtitle: String = "Enter biometric credentials to proceed."
        var description: String = "Input your Fingerprint or FaceID to ensure it\'s you!"
        var negativeText: String = "Cancel"

        var promptInfoBuilder: BiometricPrompt.d.a = BiometricPrompt.d.a()
        promptInfoBuilder.a = title
        promptInfoBuilder.b = subtitle
        promptInfoBuilder.c = description
        promptInfoBuilder.d = negativeText

        var allowedAuthenticators: Int = 0
        // Title and negative text are non-empty constants, so only the authenticator check can
        // throw here.
        if (TextUtils.isEmpty(promptInfoBuilder.a)) {
            throw IllegalArgumentException("Title must be set and non-empty.")
        }
        if (!androidx.biometric.c.b(allowedAuthenticators)) {
            throw IllegalArgumentException("Authenticator combination is unsupported on API " + Build.VERSION.SDK_INT + ": " + allowedAuthenticators)
        }
        if (TextUtils.isEmpty(promptInfoBuilder.d)) {
            throw IllegalArgumentException("Negative text must be set and non-empty.")
        }
        TextUtils.isEmpty(promptInfoBuilder.d)

        var promptInfo: BiometricPrompt.d = BiometricPrompt.d(promptInfoBuilder.a, promptInfoBuilder.b, promptInfoBuilder.c, promptInfoBuilder.d, promptInfoBuilder.e)

        var callback: BiometricAuthCallback = BiometricAuthCallback(authenticator, errorHandler, resultHandler)
        var prompt: BiometricPrompt = BiometricPrompt(authenticator.activity, authenticator.executor, callback)
        authenticator.prompt = prompt

        var fragmentManager = prompt.a
        // Without a fragment manager, or after state is saved, this only logs and shows nothing.
        if (fragmentManager == null) {
            Log.e("BiometricPromptCompat", "Unable to start authentication. Client fragment manager was null.")
            return
        } else if (fragmentManager.isStateSaved) {
            Log.e("BiometricPromptCompat", "Unable to start authentication. Called after onSaveInstanceState().")
            return
        }
        var fragmentManager1 = prompt.a
        // Reusing the tagged fragment keeps repeated calls from adding a second one.
        var existingFragment: androidx.fragment.app.Fragment? = fragmentManager1.findFragmentByTag("androidx.biometric.BiometricFragment")
        var fragment: androidx.biometric.d? = existingFragment as androidx.biometric.d?
        if (fragment == null) {
            fragment = androidx.biometric.d()
            var backStackRecord: androidx.fragment.app.a = androidx.fragment.app.a(fragmentManager1)
            backStackRecord.f(0, fragment, "androidx.biometric.BiometricFragment", 1)
            backStackRecord.k()
            fragmentManager1.y(true)
            fragmentManager1.E()
        }

        var activity = fragment.activity
        // Without an activity this only logs, and promptInfo is not stored on the fragment.
        if (activity == null) {
            Log.e("BiometricFragment", "Not launching prompt. Client activity was null.")
        } else {
            var j1 = fragment.j
            j1.x = promptInfo
            j1.y = null

            if (fragment.f()) {
                fragment.j.V = fragment.getString(StringIds.confirm_device_credential_password)
            } else {
                fragment.j.V = null
            }
            if (fragment.f() && androidx.biometric.h(androidx.biometric.h.c(activity)).a() != 0) {
                fragment.j.Y = true
                fragment.h()
            } else if (fragment.j.a0) {
                // Runs after a 600 ms delay instead of immediately.
                fragment.i.postDelayed(androidx.biometric.d.g(fragment), 600L)
            } else {
                fragment.m()
            }
        }
    }

    /**
     * host must be a TextInputManager here, while authenticate needs a BiometricAuthenticator.
     */
    override fun textToBeSent(p1: Input, p2: CharSequence) {
        TextInputManager.b(host as TextInputManager, p1, p2)
    }
}
