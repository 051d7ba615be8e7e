/*
 * Callback run with a Verification that ignores the value and only logs the country-of-residence
 * onboarding event through the presenter's analytics manager.
 */
package unnamed

import com.evrofen.android.app.feature.onboarding.createaccount.CreateAccountPresenter
import com.evrofen.android.client.request.Verification

class CountryOfResidenceHandler(val createAccountFlow: CreateAccountPresenter) : (Verification) -> Unit {
    override fun invoke(verification: Verification) {
        createAccountFlow.analyticsManager.logEvent(OnboardingState.ONB_INDIV_REG_ADD_COUNTRY_OF_RESIDENCE)
    }
}
