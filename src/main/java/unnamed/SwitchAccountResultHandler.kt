/*
 * Applies a switch-account result. On success it saves the new access token and the refresh
 * token's value through the owner's stores, then returns Right(Unit) and drops the response. An
 * error passes through unchanged.
 */
package unnamed

import com.evrofen.android.client.response.SwitchAccountResponse

class SwitchAccountResultHandler(private val owner: SwitchAccountOwner) :
    (Either<ApiError, SwitchAccountResponse>) -> Either<ApiError, Unit> {
    override fun invoke(result: Either<ApiError, SwitchAccountResponse>): Either<ApiError, Unit> {
        return when (result) {
            is Either.Right -> {
                val response = result.value
                owner.tokenStore.saveAccessToken(response.accessToken)
                owner.refreshTokenStore.saveRefreshToken(response.refreshToken.token)
                Either.Right(Unit)
            }
            is Either.Left -> result
        }
    }
}
