package unnamed

import com.evrofen.android.client.response.UserSignInResponse

private class UserSignInHandler(private val owner: AccountRepository) :
  (Either<*, UserSignInResponse>) -> Unit {
    /**
     * Left results are ignored, and only a Right response is stored on owner.
     */
    override fun invoke(response: Either<*, UserSignInResponse>) {
      response.getRightOrNull()?.let { owner.storeSignInResponse(it) }
    }
}
