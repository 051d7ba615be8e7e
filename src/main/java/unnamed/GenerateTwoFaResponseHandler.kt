/*
 * A side effect for a two-factor key request response. Only a failure does something: it writes
 * the error text to the app log. A success has no effect.
 */
package unnamed

import com.evrofen.android.client.response.TwoFactorAuthenticationGenerateResponse
import com.evrofen.android.networking.retrofit.ErrorResponse

/**
 * A refused key request is logged; the caller shows the error itself.
 */
class GenerateTwoFaResponseHandler(private val owner: AccountRepository) :
    (Either<ErrorResponse, TwoFactorAuthenticationGenerateResponse>) -> Unit {
    override fun invoke(response: Either<ErrorResponse, TwoFactorAuthenticationGenerateResponse>) {
        if (response is Either.Left) {
            Logger.log("Two-factor key not generated: ${response.leftValue.error}")
        }
    }
}
