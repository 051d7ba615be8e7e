/*
 * A function object over the presenter's identity manager. Calling it builds the submission
 * Single, and nothing is uploaded until that Single is subscribed.
 */
package unnamed

import com.evrofen.android.app.feature.onboarding.verifyaccount.VerifyAccountPresenter
import com.evrofen.android.client.request.TemporaryIdentity
import com.evrofen.android.client.response.IndividualIdentityResponse
import com.evrofen.android.networking.retrofit.ErrorResponse
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Submits the identity (photos first, then the fields); the answer comes back on the main thread.
 */
class IdentitySubmitter(private val presenter: VerifyAccountPresenter) :
    (TemporaryIdentity) -> Single<Either<ErrorResponse, IndividualIdentityResponse>> {
    /**
     * observeOn moves only the delivery of the result; it does not change where the uploads and
     * the update run.
     */
    override fun invoke(identity: TemporaryIdentity): Single<Either<ErrorResponse, IndividualIdentityResponse>> =
        presenter.identityManager.submitIdentity(identity).observeOn(AndroidSchedulers.mainThread())
}
