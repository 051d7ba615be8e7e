/*
 * A side-effect function run with the submitted form values: it ignores them, and its only work is
 * one analytics call through the presenter.
 */
package unnamed

import com.evrofen.android.app.feature.onboarding.createaccount.CreateAccountPresenter
import com.evrofen.android.client.request.Verification

/**
 * Records the ONB_INDIV_REG_CONFIRMED analytics event for each edit that reaches it.
 */
class CreateClickAction(private val presenter: CreateAccountPresenter) : (Verification) -> Unit {
    override fun invoke(value: Verification) {
        presenter.analyticsManager.logEvent(OnboardingState.ONB_INDIV_REG_CONFIRMED)
    }
}
