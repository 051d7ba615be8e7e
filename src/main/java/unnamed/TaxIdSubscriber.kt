/*
 * Called with the updated identity, it ignores that value and logs ONB_INDIV_ID_ADD_SSN through
 * the presenter's analyticsManager, once per call.
 */
package unnamed

import com.evrofen.android.app.feature.onboarding.verifyaccount.VerifyAccountPresenter
import com.evrofen.android.client.request.TemporaryIdentity

/**
 * Records the SSN step of identity verification.
 */
class TaxIdSubscriber(private val presenter: VerifyAccountPresenter) : (TemporaryIdentity) -> Unit {
    override fun invoke(identity: TemporaryIdentity) {
        presenter.analyticsManager.logEvent(OnboardingState.ONB_INDIV_ID_ADD_SSN)
    }
}
