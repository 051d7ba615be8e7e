package unnamed

import androidx.biometric.BiometricPrompt

// Any successful authentication is reported as a success without a value
class BiometricResultHandler(val emitter: ResultSubject<Either<Pair<BiometricErrorCode, CharSequence>, Unit>>) :
  (BiometricPrompt.b) -> Unit {
  /**
   * The result passed in is never inspected, so nothing from it reaches the emitter.
   */
  override fun invoke(result: BiometricPrompt.b) {
    emitter.onComplete(Either.Right(Unit))
  }
}
