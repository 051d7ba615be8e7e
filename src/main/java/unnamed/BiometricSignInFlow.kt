package unnamed

import io.reactivex.Completable

/**
 * The activity's biometric/PIN check. verify() runs it when the app returns to the foreground and
 * completes once the user has passed it.
 */
interface BiometricSignInFlow {
    fun verify(): Completable
}
