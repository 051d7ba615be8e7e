/*
 * Stores a successful sign-in response in the account repository and ignores a left value.
 */
package unnamed

import unnamed.AccountRepository.Companion.storeSignInResponse
import com.evrofen.android.client.response.UserSignInResponse

class UserSignInHandler(private val owner: AccountRepository) :
  (Either<*, UserSignInResponse>) -> Unit {
    override fun invoke(response: Either<*, UserSignInResponse>) {
      response.rightOrNull?.let { owner.storeSignInResponse(it) }
    }
}
