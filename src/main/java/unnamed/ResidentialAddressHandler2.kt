/*
 * On each call, logs the residential-address onboarding event through the presenter's analytics
 * manager. The identity passed in is not read.
 */
package unnamed

import com.evrofen.android.app.feature.onboarding.verifyaccount.VerifyAccountPresenter
import com.evrofen.android.client.request.TemporaryIdentity

class ResidentialAddressHandler2(
    private val viewModel: VerifyAccountPresenter
) : (TemporaryIdentity) -> Unit {

    override fun invoke(identity: TemporaryIdentity) {
        viewModel.analyticsManager.logEvent(OnboardingState.ONB_INDIV_ID_ADD_RESIDENTIAL_ADDRESS)
    }
}
