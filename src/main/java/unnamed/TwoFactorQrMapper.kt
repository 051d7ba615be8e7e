/*
 * Maps the result of a two-factor key request to a TwoFactorQr. On success, it builds an otpauth
 * TOTP URI labelled with the stored user's email and pairs it with the secret. A failure is
 * returned unchanged.
 */
package unnamed

import com.evrofen.android.app.model.TwoFactorQr
import com.evrofen.android.client.response.TwoFactorAuthenticationGenerateResponse
import com.evrofen.android.networking.retrofit.ErrorResponse

class TwoFactorQrMapper(
        val owner: AccountRepository
) : Function1<Either<ErrorResponse, TwoFactorAuthenticationGenerateResponse>, Either<ErrorResponse, TwoFactorQr>> {

    override fun invoke(either: Either<ErrorResponse, TwoFactorAuthenticationGenerateResponse>): Either<ErrorResponse, TwoFactorQr> {
        // The user is read before the result is checked, so even a failure needs a stored user, or
        // this throws.
        val user = owner.userPreferencesManager.user!!
        val name = "ACME: ${user.email}"

        return when (either) {
            is Either.Right -> {
                val response = either.rightValue
                val key = "otpauth://totp/${name}?secret=${response.key.secret}&issuer=ACME"
                val twoFactorQr = TwoFactorQr(key, response.key.secret)
                Either.Right(twoFactorQr)
            }
            is Either.Left -> {
                // The failure is passed on as the same object
                @Suppress("UNCHECKED_CAST")
                either as Either<ErrorResponse, TwoFactorQr>
            }
        }
    }

}
