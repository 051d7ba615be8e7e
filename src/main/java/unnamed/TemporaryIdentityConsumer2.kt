/*
 * Callback that pushes each temporary identity it receives into the presenter's temporary identity
 * relay.
 */
package unnamed

import com.evrofen.android.app.feature.onboarding.verifyaccount.VerifyAccountPresenter
import com.evrofen.android.client.request.TemporaryIdentity

class TemporaryIdentityConsumer2(private val presenter: VerifyAccountPresenter) : (TemporaryIdentity) -> Unit {

    override fun invoke(identity: TemporaryIdentity) {
        presenter.temporaryIdentityRelay.accept(identity)
    }

}
