/*
 * Creates the reCAPTCHA client from the repository's application and site key. It caches the
 * client on success, logs the failure message otherwise, and returns the Result in both cases.
 */
package unnamed

import com.google.android.recaptcha.Recaptcha
import com.google.android.recaptcha.RecaptchaClient

import kotlin.Result

class RecaptchaInitializer(
    private val repository: AccountRepository,
) {
    suspend operator fun invoke(): Result<RecaptchaClient> =
        Recaptcha.getClient(
            repository.application,
            repository.environment.recaptchaSiteKey,
        )
            .onSuccess { client: RecaptchaClient ->
                // Cache the client for future use
                repository.recaptchaClient.set(client)
            }
            .onFailure { throwable: Throwable ->
                Logger.log(
                    "Failed to initialize recaptcha client due to={${throwable.message}",
                )
            }
}
