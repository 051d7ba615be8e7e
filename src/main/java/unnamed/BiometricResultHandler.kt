package unnamed

import androidx.biometric.BiometricPrompt
import io.reactivex.SingleEmitter

// Any successful authentication is reported as a success without a value
class BiometricResultHandler(val emitter: SingleEmitter<Either<Pair<BiometricErrorType, CharSequence>, Unit>>) :
  (BiometricPrompt.AuthenticationResult) -> Unit {
  /**
   * The result passed in is never inspected, so nothing from it reaches the emitter.
   */
  override fun invoke(result: BiometricPrompt.AuthenticationResult) {
    emitter.onSuccess(Either.Right(Unit))
  }
}
