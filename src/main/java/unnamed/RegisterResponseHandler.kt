/*
 * Callback on a registration result: only the right side is acted on, so an ErrorResponse passes
 * through here without storing or reporting anything.
 */
package unnamed

import com.evrofen.android.client.response.UserSignInResponse
import com.evrofen.android.networking.retrofit.ErrorResponse
import unnamed.AccountRepository.Companion.storeSignInResponse

/**
 * A new account comes signed in: its tokens and user are stored as after a sign-in.
 */
class RegisterResponseHandler(private val owner: AccountRepository) : (Either<ErrorResponse, UserSignInResponse>) -> Unit {
    override fun invoke(response: Either<ErrorResponse, UserSignInResponse>) {
        response.rightOrNull?.let { owner.storeSignInResponse(it) }
    }
}
