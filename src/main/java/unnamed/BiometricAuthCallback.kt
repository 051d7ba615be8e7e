/*
 * Relays BiometricPrompt outcomes to the onError and onSuccess lambdas and keeps a failed-attempt
 * count in lockoutState. Success and system lockout errors reset the count. Each failed match
 * raises it, and reaching lockoutState.authenticators forces a lockout error, a reset and
 * cancellation of the stored prompt.
 */
package unnamed

import android.util.Log
import androidx.biometric.BiometricPrompt

class BiometricAuthCallback(
   val lockoutState: BiometricAuthenticator,
   val onError: (Int, CharSequence) -> Unit,
   val onSuccess: (BiometricPrompt.AuthenticationResult) -> Unit
) : BiometricPrompt.AuthenticationCallback() {

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        if (errorCode == BiometricPrompt.ERROR_LOCKOUT_PERMANENT || errorCode == BiometricPrompt.ERROR_LOCKOUT) {
            lockoutState.state = 0
        }
        // The callback always receives the message as a String, not the original CharSequence.
        onError(errorCode, errString.toString())
        Log.i(BiometricAuthCallback::class.java.simpleName, errString.toString())
    }

    override fun onAuthenticationFailed() {
        lockoutState.state++
        if (lockoutState.state >= lockoutState.authenticators) {
            onError(BiometricPrompt.ERROR_LOCKOUT, "Biometric attempts exceeded")
            lockoutState.state = 0
            lockoutState.prompt?.cancelAuthentication()
        }
        Log.i(BiometricAuthCallback::class.java.simpleName, "Recognize failed")
    }

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        lockoutState.state = 0
        onSuccess(result)
    }
}
