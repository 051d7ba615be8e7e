/*
 * Logs the residential-address onboarding event through the presenter's analytics manager on each
 * invoke; the TemporaryIdentity argument is not read.
 */
package unnamed

import com.evrofen.android.app.feature.onboarding.verifyaccount.VerifyAccountPresenter
import com.evrofen.android.client.request.TemporaryIdentity

class TrackResidentialAddressLambda(private val owner: VerifyAccountPresenter) : kotlin.jvm.functions.Function1<TemporaryIdentity, Unit> {
    override fun invoke(identity: TemporaryIdentity) {
        owner.analyticsManager.logEvent(OnboardingState.ONB_INDIV_ID_ADD_RESIDENTIAL_ADDRESS)
    }
}
