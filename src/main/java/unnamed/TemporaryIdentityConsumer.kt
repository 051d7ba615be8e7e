/*
 * Forwards each temporary identity, null included, to the presenter's temporaryIdentityRelay
 * through accept.
 */
package unnamed

import com.evrofen.android.app.feature.onboarding.verifyaccount.VerifyAccountPresenter
import com.evrofen.android.client.request.TemporaryIdentity

class TemporaryIdentityConsumer(private val owner: VerifyAccountPresenter) :
    Function1<TemporaryIdentity?, Unit> {

    override operator fun invoke(identity: TemporaryIdentity?) {
        owner.temporaryIdentityRelay.accept(identity)
    }
}
