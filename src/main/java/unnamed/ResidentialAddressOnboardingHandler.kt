/*
 * Logs the residential-address onboarding analytics event whenever it is invoked; the identity
 * argument is ignored and may be null.
 */
package unnamed

import com.evrofen.android.client.request.TemporaryIdentity
import com.evrofen.android.app.feature.onboarding.verifyaccount.VerifyAccountPresenter

class ResidentialAddressOnboardingHandler(private val presenter: VerifyAccountPresenter) : (TemporaryIdentity?) -> Unit {
    override fun invoke(it: TemporaryIdentity?) {
        presenter.analyticsManager.logEvent(OnboardingState.ONB_INDIV_ID_ADD_RESIDENTIAL_ADDRESS)
    }

}
