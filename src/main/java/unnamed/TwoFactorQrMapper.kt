package unnamed

import com.evrofen.android.app.model.TwoFactorQr
import com.evrofen.android.client.response.TwoFactorAuthenticationGenerateResponse

class TwoFactorQrMapper(
        val owner: AccountRepository
) : Function1<Either<AppError, TwoFactorAuthenticationGenerateResponse>, Either<AppError, TwoFactorQr>> {

    override fun invoke(either: Either<AppError, TwoFactorAuthenticationGenerateResponse>): Either<AppError, TwoFactorQr> {
        val user = owner.userPreferences.currentUser()!!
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
                either as Either<AppError, TwoFactorQr>
            }
        }
    }

}
