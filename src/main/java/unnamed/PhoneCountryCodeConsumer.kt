/*
 * Pushes the updated form values into the presenter's verification subject, so its subscribers see
 * the new dialing code.
 */
package unnamed

import com.evrofen.android.app.feature.onboarding.createaccount.CreateAccountPresenter
import com.evrofen.android.client.request.Verification

/**
 * Stores the form values with the newly chosen dialing code; the phone field is not re-validated here.
 */
class PhoneCountryCodeConsumer(private val presenter: CreateAccountPresenter) : (Verification) -> Unit {
    override fun invoke(verification: Verification) {
        presenter.verificationSubject.onNext(verification)
    }
}
