/*
 * Validates a create-account form as one seven-argument function, returning true only when every
 * field check passes.
 */
package unnamed

import com.evrofen.android.app.feature.onboarding.createaccount.CreateAccountPresenter
import com.evrofen.android.client.request.Verification
import io.reactivex.functions.Function7

class CreateAccountValidator constructor(presenter: CreateAccountPresenter) : Function7<String, String, String, String, String, String, Verification, Boolean> {
    private val presenter: CreateAccountPresenter = presenter
    override fun apply(firstValue: String, secondValue: String, email: String, phone: String, password: String, passwordConfirmation: String, verification: Verification): Boolean {
        // The && chain short-circuits, so an empty first field returns false before the presenter
        // looks at the email or phone; the phone is checked against the verification's country
        // code.
        return firstValue.isNotEmpty() && secondValue.isNotEmpty() && presenter.isValidEmail(email) && presenter.isValidPhone(phone, verification.phoneCountryCode) && password.isNotEmpty() && password == passwordConfirmation
    }

}
