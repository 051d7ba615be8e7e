/*
 * Fetches a reCAPTCHA sign-up token, then registers the user with it, returning the server's
 * sign-in response or its error.
 */
package unnamed

import com.evrofen.android.client.request.UserRegisterRequest
import com.evrofen.android.client.request.Verification
import com.evrofen.android.client.response.UserSignInResponse
import com.evrofen.android.networking.retrofit.ErrorResponse
import com.google.android.recaptcha.RecaptchaAction
import com.google.android.recaptcha.RecaptchaClient
import io.reactivex.Single
import kotlinx.coroutines.runBlocking

/**
 * Signs [user] up with a reCAPTCHA token for the sign-up action.
 */
class RegisterRequestMapper(
    private val owner: AccountRepository,
    private val user: Verification,
) : (RecaptchaClient) -> Single<Either<ErrorResponse, UserSignInResponse>> {
    /**
     * runBlocking waits for the suspending execute on whichever thread subscribes. A failed Result
     * is thrown by getOrThrow, which fails the Single before register is called. The token goes
     * into a copy of user, so the held value is left unchanged.
     */
    override fun invoke(client: RecaptchaClient): Single<Either<ErrorResponse, UserSignInResponse>> =
        Single.fromCallable { runBlocking { client.execute(RecaptchaAction.SIGNUP) }.getOrThrow() }
            .flatMap { token -> owner.userClient.register(UserRegisterRequest(user.copy(recaptchaToken = token))) }
}
