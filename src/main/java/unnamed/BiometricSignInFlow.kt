/*
 * signInWithBiometric reports a failed sign-in as a Left ErrorResponse rather than as a stream
 * error, so callers branch on the value they receive.
 */
package unnamed

import com.evrofen.android.client.response.UserSignInResponse
import com.evrofen.android.networking.retrofit.ErrorResponse
import io.reactivex.Completable
import io.reactivex.Single

/**
 * The activity's biometric/PIN check. verify() runs it when the app returns to the foreground and
 * completes once the user has passed it.
 */
interface BiometricSignInFlow {
    fun verify(): Completable

    /**
     * Signs in with the stored refresh token once the user has passed the biometric prompt.
     */
    fun signInWithBiometric(): Single<Either<ErrorResponse, UserSignInResponse>>
}
