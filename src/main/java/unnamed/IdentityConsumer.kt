/*
 * Pushes each received temporary identity into the presenter's temporary identity relay through
 * accept, with no other handling.
 */
package unnamed

import com.evrofen.android.app.feature.onboarding.verifyaccount.VerifyAccountPresenter
import com.evrofen.android.client.request.TemporaryIdentity

class IdentityConsumer(val presenter: VerifyAccountPresenter) : (TemporaryIdentity) -> Unit {
    override fun invoke(identity: TemporaryIdentity) {
        presenter.temporaryIdentityRelay.accept(identity)
    }
}
