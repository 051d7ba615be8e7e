/*
 * Only a Right answer triggers owner.current(); a Left does nothing. Any error from the refetch
 * goes to ErrorLogger, and the subscription is not kept.
 */
package unnamed

import com.evrofen.android.networking.retrofit.ErrorResponse

/**
 * A confirmed code changes what the user record says is verified, so the user is fetched again.
 */
class ConfirmResponseHandler(private val owner: AccountRepository) : (Either<ErrorResponse, Any>) -> Unit {
    override fun invoke(response: Either<ErrorResponse, Any>) {
        if (response.isRight) {
            owner.current().subscribe({}, ErrorLogger)
        }
    }
}
