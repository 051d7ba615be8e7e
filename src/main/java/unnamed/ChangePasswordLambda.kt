package unnamed

import com.evrofen.android.app.feature.setting.changepassword.ChangePasswordPresenter
import com.evrofen.android.client.response.User

class ChangePasswordLambda(
    private val presenter: ChangePasswordPresenter,
    private val newPassword: String,
    private val currentPassword: String?
): (Either<Any?, User>) -> eQ0<*> {

    /**
     * On success, changes the password for the returned user's email. On failure, the left value
     * is rewrapped and no change is attempted.
     */
    override fun invoke(result: Either<Any?, User>): eQ0<*> {
        return when (result) {
            is Either.Right -> presenter.userManager.changePassword(result.rightValue.email, newPassword, currentPassword)
            is Either.Left -> eQ0.n(Either.Left(result.leftValue))
        }
    }
}
