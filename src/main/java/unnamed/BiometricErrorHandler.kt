/*
 * Bridges the prompt's error callback to the Single and carries the message along with the type so
 * the caller can show it. A call after the first has no effect, because a Single emitter keeps
 * only its first outcome.
 */
package unnamed

import androidx.biometric.BiometricPrompt
import io.reactivex.SingleEmitter

/**
 * Ends the prompt's Single with a Left: a lockout (the system's, or the local count of failed
 * matches) as LOCKED_OUT, any other error, a cancel included, as AUTHENTICATION_FAILED.
 */
class BiometricErrorHandler(val emitter: SingleEmitter<Either<Pair<BiometricErrorType, CharSequence>, Unit>>) :
    (Int, CharSequence) -> Unit {

    override fun invoke(errorCode: Int, errString: CharSequence) {
        val type = when (errorCode) {
            BiometricPrompt.ERROR_LOCKOUT, BiometricPrompt.ERROR_LOCKOUT_PERMANENT -> BiometricErrorType.LOCKED_OUT
            else -> BiometricErrorType.AUTHENTICATION_FAILED
        }
        emitter.onSuccess(Either.Left(Pair(type, errString)))
    }
}
