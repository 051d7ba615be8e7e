package unnamed

import com.evrofen.android.networking.retrofit.ErrorResponse
import unnamed.AccountRepository.Companion.storeSignInResponse
import com.evrofen.android.client.response.UserSignInResponse

class SignInResponseHandler(private val owner: AccountRepository) : Function1<Either<ErrorResponse, UserSignInResponse>, Unit> {
    override fun invoke(p1: Either<ErrorResponse, UserSignInResponse>) {
        // Left values (failures) are ignored; only a success is stored, which
        // signs the user in.
        p1.rightOrNull()?.let {
            owner.storeSignInResponse(it)
        }
    }
}
