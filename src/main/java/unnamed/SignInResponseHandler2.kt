package unnamed

import com.evrofen.android.client.response.UserSignInResponse

class SignInResponseHandler2(
    private val presenter: AccountRepository
) : (Either<*, *>) -> Unit {

    override fun invoke(either: Either<*, *>) {
        (either.getRightOrNull() as UserSignInResponse?)?.let {
            AccountRepository.storeSignInResponse(presenter, it)
        }
    }
}
