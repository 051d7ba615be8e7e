package unnamed

import com.evrofen.android.app.feature.setting.changepassword.ChangePasswordPresenter
import com.evrofen.android.client.response.User
import com.evrofen.android.client.response.UserSignInResponse
import com.evrofen.android.networking.retrofit.ErrorResponse
import io.reactivex.Single

class ChangePasswordLambda(
    private val presenter: ChangePasswordPresenter,
    private val newPassword: String,
    private val totp: String?
): (Either<ErrorResponse, User>) -> Single<Either<ErrorResponse, UserSignInResponse>> {

    /**
     * On success, signs the returned user's email in again with the new password (and the TOTP code
     * when two-factor is on). On failure, the left value is rewrapped and no sign-in is attempted.
     */
    override fun invoke(result: Either<ErrorResponse, User>): Single<Either<ErrorResponse, UserSignInResponse>> {
        return when (result) {
            is Either.Right -> presenter.userManager.signIn(result.rightValue.email, newPassword, totp)
            is Either.Left -> Single.just(Either.Left(result.leftValue))
        }
    }
}
