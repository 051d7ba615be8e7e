/*
 * When Unit arrives, logs the individual-ID-confirmed onboarding event through the presenter's
 * analytics manager.
 */
package unnamed

import com.evrofen.android.app.feature.onboarding.verifyaccount.VerifyAccountPresenter

class IndivIdConfirmedLambda(val presenter: VerifyAccountPresenter) : (Unit) -> Unit {

    override fun invoke(it: Unit) {
        presenter.analyticsManager.logEvent(OnboardingState.ONB_INDIV_ID_CONFIRMED)
    }
}
