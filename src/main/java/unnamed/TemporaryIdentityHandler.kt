/*
 * Passes each temporary identity to the presenter's relay, so anything subscribed to that relay
 * gets it.
 */
package unnamed

import com.evrofen.android.app.feature.onboarding.verifyaccount.VerifyAccountPresenter
import com.evrofen.android.client.request.TemporaryIdentity

class TemporaryIdentityHandler(val presenter: VerifyAccountPresenter) :
    Function1<TemporaryIdentity, Unit> {
    override fun invoke(it: TemporaryIdentity) = presenter.temporaryIdentityRelay.accept(it)
}
