package unnamed

import android.content.Context
import com.evrofen.android.client.response.UserSignInResponse
import com.evrofen.android.networking.retrofit.ErrorResponse

class BiometricSignInHandler(
    private val biometricManager: BiometricManager,
    private val settingPreferencesManager: AuthPreferences,
    private val preferencesManager: UserPreferences,
    private val userManager: UserManager,
    private val navigator: AppNavigator,
    private val context: Context,
) : BiometricSignInFlow {
    override fun signInWithBiometric(): CompletableFactory<Either<ErrorResponse, UserSignInResponse>> {
        // Without a stored refresh token, fail before the biometric prompt is shown.
        val refreshToken = settingPreferencesManager.refreshToken ?: return CompletableFactory.error(Exception("No refresh token"))
        return biometricManager.authenticate().flatMap {
            when (it) {
                is Either.Right -> userManager.signInWithRefreshToken(refreshToken)
                is Either.Left -> {
                    val errorResponse = Either.Left(ErrorResponse(it.leftValue.second.toString()))
                    // Only AUTHENTICATION_FAILED runs persistSignIn first; either way the caller
                    // still receives the same Left.
                    if (it.leftValue.first == BiometricErrorType.AUTHENTICATION_FAILED) {
                        persistSignIn().map { errorResponse }
                    } else {
                        CompletableFactory.just(errorResponse)
                    }
                }
            }
        }.mapError(ErrorMapper())
    }

    private fun persistSignIn(): CompletableFactory<Unit> {
        return CompletableFactory.create(VerifyPinCodeNavigator(this))
    }

    override fun checkUserIdAndVerifyCode(): CompletableFactory<Unit> {
        return if (settingPreferencesManager.isBiometricEnabled && preferencesManager.userId != null) {
            val verification = biometricManager.authenticate().flatMap {
                // Keep only the error type from the failure pair; the detail in its second element
                // is dropped.
                if (it.isLeft()) {
                    CompletableFactory.just(
                        when (it) {
                            is Either.Right -> Either.Right(it.rightValue)
                            is Either.Left -> Either.Left(it.leftValue.first)
                        }
                    )
                } else {
                    userManager.current().flatMap(VerifyCodeHandler(this))
                }
            }
                .flatMap {
                    // Swapping puts the error type on the right, so a successful verification
                    // yields null from getRightOrNull and falls to the no-op branch.
                    val swapped = when (it) {
                        is Either.Right -> Either.Left(it.rightValue)
                        is Either.Left -> Either.Right(it.leftValue)
                    }
                    // Dispatch on the declaration order of the error type's entries
                    when (swapped.getRightOrNull()?.ordinal) {
                        // Reordering the error type's entries changes which of these branches a
                        // failure takes.
                        0 -> persistSignIn()
                        1 -> CompletableFactory.create(ClearCacheAndRestart(this))
                        else -> CompletableFactory.just(Unit)
                    }
                }
            // Any error raised by the chain above falls back to persistSignIn instead of
            // propagating.
            ErrorResumingSingle<Unit>(verification) { persistSignIn() }
        } else {
            CompletableFactory.just(Unit)
        }
    }
}
