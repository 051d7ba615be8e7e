/*
 * Sets a stored preference flag from the switch response; a failed response leaves the flag as it
 * was.
 */
package unnamed

import com.evrofen.android.networking.retrofit.ErrorResponse

/**
 * Stores that two-factor is on once the server has accepted the code.
 */
class EnableTwoFaResultHandler(private val owner: AccountRepository) : (Either<ErrorResponse, Any>) -> Unit {
    override fun invoke(response: Either<ErrorResponse, Any>) {
        if (response.isRight) {
            owner.userPreferencesManager.twoFaEnabled = true
        }
    }
}
