/*
 * On receiving a TemporaryIdentity, logs the residential-address onboarding event through the
 * presenter's analytics manager. The identity itself is not read.
 */
package unnamed

import com.evrofen.android.app.feature.onboarding.verifyaccount.VerifyAccountPresenter
import com.evrofen.android.client.request.TemporaryIdentity

class ResidentialAddressHandler(
    val screen: VerifyAccountPresenter,
) : (TemporaryIdentity) -> Unit {
    override fun invoke(identity: TemporaryIdentity) {
        screen.analyticsManager.logEvent(
            OnboardingState.ONB_INDIV_ID_ADD_RESIDENTIAL_ADDRESS
        )
    }
}
