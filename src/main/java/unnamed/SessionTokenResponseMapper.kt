/*
 * Used to chain a token refresh into fetching the user. Both tokens are written before
 * owner.current() is called, so anything current() reads of the stored tokens is already the new
 * value.
 */
package unnamed

import com.evrofen.android.client.response.SessionTokenResponse
import com.evrofen.android.client.response.UserSignInResponse
import com.evrofen.android.networking.retrofit.ErrorResponse
import io.reactivex.Single

/**
 * A new session from a refresh token: the new tokens are stored, then the user is fetched (and
 * stored) with them. A refused token is passed on as it is.
 */
class SessionTokenResponseMapper(private val owner: AccountRepository) :
    (Either<ErrorResponse, SessionTokenResponse>) -> Single<Either<ErrorResponse, UserSignInResponse>> {
    /**
     * On a Right, the access token goes to user preferences and the refresh token to setting
     * preferences, and then the result is handed to current(). On a Left, the response is wrapped
     * in Single.just and the stored tokens are left untouched, so a refused refresh keeps the old
     * ones.
     */
    override fun invoke(response: Either<ErrorResponse, SessionTokenResponse>): Single<Either<ErrorResponse, UserSignInResponse>> =
        when (response) {
            is Either.Right -> {
                owner.userPreferencesManager.accessToken = response.rightValue.data.sessionToken.token
                owner.settingPreferencesManager.refreshToken = response.rightValue.data.refreshToken.token
                owner.current()
            }
            is Either.Left -> Single.just(response)
        }
}
