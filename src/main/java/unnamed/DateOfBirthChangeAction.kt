/*
 * Side-effect step run after a birth-date edit. It receives the updated values paired with the
 * date but uses neither; it only logs through the presenter's analytics manager.
 */
package unnamed

import com.evrofen.android.app.model.BirthDate
import com.evrofen.android.app.feature.onboarding.createaccount.CreateAccountPresenter
import com.evrofen.android.client.request.Verification

/**
 * Records the ONB_INDIV_REG_ADD_DOB analytics event for each edit that reaches it.
 */
class DateOfBirthChangeAction(private val presenter: CreateAccountPresenter) : (Pair<Verification, BirthDate>) -> Unit {
    override fun invoke(value: Pair<Verification, BirthDate>) {
        presenter.analyticsManager.logEvent(OnboardingState.ONB_INDIV_REG_ADD_DOB)
    }
}
