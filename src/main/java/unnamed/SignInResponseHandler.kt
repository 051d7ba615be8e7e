package unnamed

import com.evrofen.android.client.response.UserSignInResponse

class SignInResponseHandler(private val owner: AccountViewModel) : Function1<Either<Throwable, UserSignInResponse>, Unit> {
    override fun invoke(p1: Either<Throwable, UserSignInResponse>) {
        // Left values (failures) are ignored; only a success marks the user signed in, before
        // storing the response.
        p1.rightOrNull()?.let {
            owner.userPreferences.setSignedIn(true)
            owner.storeSignInResponse(it)
        }
    }
}
