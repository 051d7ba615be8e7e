/*
 * Takes the Either's rightOrNull value, casts it to UserSignInResponse and stores it through the
 * repository; a null value stores nothing.
 */
package unnamed

import com.evrofen.android.client.response.UserSignInResponse
import unnamed.AccountRepository.Companion.storeSignInResponse

class SignInResponseHandler2(
    private val presenter: AccountRepository
) : (Either<*, *>) -> Unit {

    override fun invoke(either: Either<*, *>) {
        (either.rightOrNull() as UserSignInResponse?)?.let {
            presenter.storeSignInResponse(it)
        }
    }
}
