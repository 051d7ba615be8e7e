/*
 * Turns a two-factor switch response into a Single: a success waits on a fresh user fetch, a
 * failure is wrapped and passed on at once.
 */
package unnamed

import com.evrofen.android.networking.retrofit.ErrorResponse
import io.reactivex.Single

/**
 * After two-factor is switched on, the user is fetched again so the stored user shows it. The
 * answer passed on is the switch's own, whether or not that fetch works.
 */
class EnableTwoFaResponseMapper(private val owner: AccountRepository) :
    (Either<ErrorResponse, Any>) -> Single<Either<ErrorResponse, Any>> {
    override fun invoke(response: Either<ErrorResponse, Any>): Single<Either<ErrorResponse, Any>> =
        if (response.isRight) {
            // map throws away the fetched user, so this Single only delays the success until
            // current() has finished.
            owner.current().map { response }.onErrorReturnItem(response)
        } else {
            Single.just(response)
        }
}
