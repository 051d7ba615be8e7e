/*
 * Logs the ONB_INDIV_ID_ADD_PASSPORT analytics event through the presenter's analytics manager.
 */
package unnamed

import com.evrofen.android.app.feature.onboarding.verifyaccount.VerifyAccountPresenter
import com.evrofen.android.client.request.TemporaryIdentity

/**
 * Records the passport step of identity verification.
 */
class PassportSubscriber(private val presenter: VerifyAccountPresenter) : (TemporaryIdentity) -> Unit {
    /**
     * The identity is not read, so every emission logs one more event.
     */
    override fun invoke(identity: TemporaryIdentity) {
        presenter.analyticsManager.logEvent(OnboardingState.ONB_INDIV_ID_ADD_PASSPORT)
    }
}
