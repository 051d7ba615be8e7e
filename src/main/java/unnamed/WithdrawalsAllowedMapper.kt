/*
 * A singleton function object that turns a user fetch result into a withdrawal permission flag.
 */
package unnamed

import com.evrofen.android.client.response.UserSignInResponse
import com.evrofen.android.networking.retrofit.ErrorResponse

/**
 * The user may withdraw when the fetched user record allows it; a failed fetch allows nothing.
 */
object WithdrawalsAllowedMapper : (Either<ErrorResponse, UserSignInResponse>) -> Boolean {
    /**
     * A Left or any null link in the chain gives null, and null == 1 is false. Only exactly 1
     * gives true, so 0 or 2 both give false.
     */
    override fun invoke(response: Either<ErrorResponse, UserSignInResponse>): Boolean =
        response.rightOrNull?.apiKey?.user?.permissions?.allowWithdrawals == 1
}
