/*
 * Signs in with biometrics and re-verifies the user, both as RxJava chains. Sign-in needs a stored
 * refresh token and uses it after a successful biometric check. Re-verification runs only when
 * biometrics are enabled and a user id is stored. It then maps any failure to PIN verification or
 * to clearing the cache and restarting.
 */
package unnamed

import android.content.Context
import com.evrofen.android.client.response.UserSignInResponse
import com.evrofen.android.networking.retrofit.ErrorResponse
import io.reactivex.Completable
import io.reactivex.Single

class BiometricSignInHandler(
    private val biometricManager: BiometricManager,
    private val settingPreferencesManager: AuthPreferences,
    val preferencesManager: UserPreferences,
    private val userManager: UserManager,
    val navigator: AppNavigator,
    val context: Context,
) : BiometricSignInFlow {
    override fun signInWithBiometric(): Single<Either<ErrorResponse, UserSignInResponse>> {
        // The early error skips the onErrorReturn below, so callers get a failed Single here
        // rather than Either.Left.
        val refreshToken = settingPreferencesManager.refreshToken ?: return Single.error(Exception("No refresh token"))
        return biometricManager.authenticate().flatMap {
            when (it) {
                is Either.Right -> userManager.signInByRefreshToken(refreshToken)
                is Either.Left -> {
                    val errorResponse = Either.Left(ErrorResponse(it.leftValue.second.toString()))
                    if (it.leftValue.first == BiometricErrorType.AUTHENTICATION_FAILED) {
                        // The PIN step must emit first, and the biometric error is still returned
                        // afterwards.
                        persistSignIn().map { errorResponse }
                    } else {
                        Single.just(errorResponse)
                    }
                }
            }
        }.onErrorReturn { Either.Left(ErrorResponse(it.message ?: it.toString())) }
    }

    private fun persistSignIn(): Single<Unit> {
        return Single.create(VerifyPinCodeNavigator(this))
    }

    override fun verify(): Completable = checkUserIdAndVerifyCode().ignoreElement()

    fun checkUserIdAndVerifyCode(): Single<Unit> {
        return if (settingPreferencesManager.isBiometricEnabled && preferencesManager.userId != null) {
            val verification = biometricManager.authenticate().flatMap {
                // On failure only the error type is kept and the message is dropped.
                if (it.isLeft) {
                    Single.just(
                        when (it) {
                            is Either.Right -> Either.Right(it.rightValue)
                            is Either.Left -> Either.Left(it.leftValue.first)
                        }
                    )
                } else {
                    // A biometric success also needs the current-user lookup to succeed, otherwise
                    // it counts as AUTHENTICATION_FAILED.
                    userManager.current().map { if (it.isRight) Either.Right(Unit) else Either.Left(BiometricErrorType.AUTHENTICATION_FAILED) }
                }
            }
                .flatMap {
                    // The swap puts the error type on the right, so a passed check gives null and
                    // takes the else branch.
                    val swapped = when (it) {
                        is Either.Right -> Either.Left(it.rightValue)
                        is Either.Left -> Either.Right(it.leftValue)
                    }
                    // Dispatch on the declaration order of the error type's entries
                    when (swapped.rightOrNull()?.ordinal) {
                        // Ordinal 0 goes to PIN verification, ordinal 1 clears the cache and
                        // restarts, and anything else completes with Unit.
                        0 -> persistSignIn()
                        1 -> Single.create(ClearCacheAndRestart(this))
                        else -> Single.just(Unit)
                    }
                }
            // Any stream error, from biometrics or the user lookup, falls back to PIN
            // verification.
            verification.onErrorResumeNext { persistSignIn() }
        } else {
            Single.just(Unit)
        }
    }
}
