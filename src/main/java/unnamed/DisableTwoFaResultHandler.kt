/*
 * Side-effect step that updates a stored preference after the disable-two-factor response.
 */
package unnamed

import com.evrofen.android.networking.retrofit.ErrorResponse

/**
 * Stores that two-factor is off once the server has accepted the code.
 */
class DisableTwoFaResultHandler(private val owner: AccountRepository) : (Either<ErrorResponse, Any>) -> Unit {
    override fun invoke(response: Either<ErrorResponse, Any>) {
        // On a Left nothing is written, so the stored flag keeps its old value.
        if (response.isRight) {
            owner.userPreferencesManager.twoFaEnabled = false
        }
    }
}
