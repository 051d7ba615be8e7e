/*
 * Drives BiometricAuthCallback by calling its prompt callbacks by hand, and reads the outcome as
 * an Either of an error type and message. outcome wraps the callback in Single.create, so the
 * error and result handlers share one emitter and the first one to emit decides the result.
 * Because drive runs synchronously inside create, blockingGet has the result as soon as it
 * returns.
 */
package unnamed

import android.app.Application
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BiometricLockoutTest {
    /**
     * Built on a real FragmentActivity set up by Robolectric; its state is read after the run to
     * check that the failure count was reset.
     */
    private val authenticator =
        BiometricAuthenticator(Robolectric.buildActivity(FragmentActivity::class.java).setup().get())

    private fun outcome(drive: (BiometricAuthCallback) -> Unit) =
        Single.create<Either<Pair<BiometricErrorType, CharSequence>, Unit>> { emitter ->
            drive(BiometricAuthCallback(authenticator, BiometricErrorHandler(emitter), BiometricResultHandler(emitter)))
        }.blockingGet()

    @Test
    fun secondFailedMatchLocksOutAndResetsTheCount() {
        // The first failed match is counted and the second locks out, after which the count is
        // back at 0.
        val result = outcome {
            it.onAuthenticationFailed()
            it.onAuthenticationFailed()
        }

        assertEquals(Either.Left(Pair(BiometricErrorType.LOCKED_OUT, "Biometric attempts exceeded")), result)
        assertEquals(0, authenticator.state)
    }

    @Test
    fun cancelFallsBackAsAFailedAuthentication() {
        // A user cancel comes back as AUTHENTICATION_FAILED and keeps the prompt's own message.
        val result = outcome { it.onAuthenticationError(BiometricPrompt.ERROR_USER_CANCELED, "Cancel") }

        assertEquals(Either.Left(Pair(BiometricErrorType.AUTHENTICATION_FAILED, "Cancel")), result)
    }
}
