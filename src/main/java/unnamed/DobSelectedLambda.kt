/*
 * Logs the date-of-birth onboarding event on each call; the pair argument is ignored.
 */
package unnamed

import com.evrofen.android.app.feature.onboarding.createaccount.CreateAccountPresenter

class DobSelectedLambda(private val viewModel: CreateAccountPresenter) : (Pair<*, *>) -> Unit {

    override fun invoke(it: Pair<*, *>) {
        with(viewModel.analyticsManager) {
            logEvent(OnboardingState.ONB_INDIV_REG_ADD_DOB)
        }
    }
}
