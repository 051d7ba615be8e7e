package unnamed

import com.evrofen.android.app.feature.onboarding.createaccount.CreateAccountPresenter
import com.evrofen.android.client.request.Verification

class CreateAccountValidator constructor(presenter: CreateAccountPresenter) : Combiner7<String, String, String, String, String, String, Verification, Boolean> {
    private val presenter: CreateAccountPresenter = presenter
    override fun combine(firstValue: String, secondValue: String, email: String, phone: String, password: String, passwordConfirmation: String, verification: Verification): Boolean {
        // && short-circuits, so the phone check runs only when the first fields are non-empty and
        // the email passes. The password must be non-empty and equal its confirmation exactly.
        return firstValue.isNotEmpty() && secondValue.isNotEmpty() && presenter.isValidEmail(email) && presenter.isValidPhone(phone, verification.phoneCountryCode) && password.isNotEmpty() && password == passwordConfirmation
    }

}
