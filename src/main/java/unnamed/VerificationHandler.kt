/*
 * Forwards each verification result to the account-creation presenter's subject.
 */
package unnamed

import com.evrofen.android.client.request.Verification
import com.evrofen.android.app.feature.onboarding.createaccount.CreateAccountPresenter

class VerificationHandler(
    val presenter: CreateAccountPresenter
): Function1<Verification, Unit> {
    override fun invoke(verification: Verification) {
        // Emitted at once, with no filtering or transformation.
        presenter.verificationSubject.onNext(verification)
    }
}
