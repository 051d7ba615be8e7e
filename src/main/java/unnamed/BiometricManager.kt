/*
 * canAuthenticate answers at once, while authenticate is a Single, so no prompt appears until it
 * is subscribed.
 */
package unnamed

import io.reactivex.Single

/**
 * The device's biometric check: whether it can run here, and one prompt whose outcome is a Right on
 * a match, or a Left of the error type and the message to show.
 */
interface BiometricManager {
    fun authenticate(): Single<Either<Pair<BiometricErrorType, CharSequence>, Unit>>

    fun canAuthenticate(): BiometricStatus
}
