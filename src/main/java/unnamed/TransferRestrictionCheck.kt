/*
 * True only when the response is a success carrying a user whose crypto and fiat deposit and
 * withdrawal flags are all explicitly false. An error, a missing user, or any null or true flag
 * gives false.
 */
package unnamed

import com.evrofen.android.client.response.UserSignInResponse

internal object TransferRestrictionCheck : ((Either<ErrorDescription, UserSignInResponse>) -> Boolean) {
    override fun invoke(response: Either<ErrorDescription, UserSignInResponse>): Boolean {
        val user = response.getRightOrNull()?.apiKey?.user ?: return false

        return user.cryptoDepositsAllowed == false &&
                user.cryptoWithdrawalsAllowed == false &&
                user.fiatDepositsAllowed == false &&
                user.fiatWithdrawalsAllowed == false
    }
}
