/*
 * Each subscription shows a biometric prompt and ties its outcome to the Single. The host supplies
 * the activity, the executor and a slot that holds the prompt, and two handlers wrapped around the
 * emitter turn the outcome into a Left or a Right. Every subscription builds a new prompt and
 * overwrites the stored one.
 */
package unnamed

import androidx.biometric.BiometricPrompt

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

public class BiometricPromptOnSubscribe(val host: Any) : SingleOnSubscribe<Either<Pair<BiometricErrorType, CharSequence>, Unit>> {
    /**
     * Validates prompt info, creates the prompt on the host's activity and executor, stores it on
     * the host, then attaches or reuses the prompt fragment.
     */
    override fun subscribe(emitter: SingleEmitter<Either<Pair<BiometricErrorType, CharSequence>, Unit>>) {
        // Throws ClassCastException if host is not a BiometricAuthenticator.
        var authenticator: BiometricAuthenticator = host as BiometricAuthenticator
        // Both handlers hold the emitter; the error handler ends the Single with a Left.
        var errorHandler: BiometricErrorHandler = BiometricErrorHandler(emitter)
        var resultHandler: BiometricResultHandler = BiometricResultHandler(emitter)

        var title: String = "Biometric Authentication"
        var subtitle: String = "Enter biometric credentials to proceed."
        var description: String = "Input your Fingerprint or FaceID to ensure it\'s you!"
        var negativeText: String = "Cancel"

        // When this is used through Single.create, a throw from the cast or from build() reaches
        // the subscriber as onError.
        var promptInfoBuilder: BiometricPrompt.PromptInfo.Builder = BiometricPrompt.PromptInfo.Builder()
        promptInfoBuilder.setTitle(title)
        promptInfoBuilder.setSubtitle(subtitle)
        promptInfoBuilder.setDescription(description)
        // Once a negative button is set, the library reports a tap on Cancel as an error code, not
        // as a success.
        promptInfoBuilder.setNegativeButtonText(negativeText)

        // build() throws IllegalArgumentException for an empty title or negative text.
        var promptInfo: BiometricPrompt.PromptInfo = promptInfoBuilder.build()

        var callback: BiometricAuthCallback = BiometricAuthCallback(authenticator, errorHandler, resultHandler)
        var prompt: BiometricPrompt = BiometricPrompt(authenticator.activity, authenticator.executor, callback)
        // Kept on the host so that the running prompt can be reached from outside this Single.
        authenticator.prompt = prompt

        // Without a fragment manager, or after state is saved, the prompt only logs and shows
        // nothing.
        prompt.authenticate(promptInfo)
    }
}
