/*
 * Each invocation logs the ONB_INDIV_REG_ADD_CONFIRM_PASSWORD onboarding event through the
 * create-account presenter's analytics manager.
 */
package unnamed

import com.evrofen.android.app.feature.onboarding.createaccount.CreateAccountPresenter
import com.evrofen.android.client.request.Verification

class VerificationConfirmHandler(val screen: CreateAccountPresenter) : Function1<Verification, Unit> {
   override fun invoke(verification: Verification) {
      this.screen.analyticsManager.logEvent(OnboardingState.ONB_INDIV_REG_ADD_CONFIRM_PASSWORD);
   }
}
