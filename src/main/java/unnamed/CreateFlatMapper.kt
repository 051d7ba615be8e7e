/*
 * Turns a submitted Verification into the result of the registration call, paired with that same
 * Verification so later steps keep the request beside its answer.
 */
package unnamed

import com.evrofen.android.app.feature.onboarding.createaccount.CreateAccountPresenter
import com.evrofen.android.client.request.Verification
import io.reactivex.Single

/**
 * Registers the user with the submitted form values and pairs the result with those values, so
 * the result handler knows the phone and email that were sent.
 */
class CreateFlatMapper(private val presenter: CreateAccountPresenter) :
    (Verification) -> Single<Pair<Either<*, *>, Verification>> {
    /**
     * map wraps only a successful register result, so an error from that Single passes through and
     * no pair is emitted.
     */
    override fun invoke(verification: Verification): Single<Pair<Either<*, *>, Verification>> =
        presenter.userManager.register(verification).map { result -> Pair<Either<*, *>, Verification>(result, verification) }
}
