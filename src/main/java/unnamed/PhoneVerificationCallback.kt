/*
 * Logs the onboarding event for adding a phone number each time a verification is delivered; the
 * verification itself is never inspected.
 */
package unnamed

import com.evrofen.android.app.feature.onboarding.createaccount.CreateAccountPresenter
import com.evrofen.android.client.request.Verification

class PhoneVerificationCallback(val host: CreateAccountPresenter) : Function1<Verification, Unit> {
    override fun invoke(verification: Verification) {
        host.analyticsManager.logEvent(OnboardingState.ONB_INDIV_REG_ADD_PHONE_NUMBER)
    }
}
