/*
 * Persists each received verification through the create-account presenter's preferences manager.
 */
package unnamed

import com.evrofen.android.app.feature.onboarding.createaccount.CreateAccountPresenter
import com.evrofen.android.client.request.Verification

internal class VerificationLambda(private val owner: CreateAccountPresenter) : (Verification) -> Unit {
    override fun invoke(param: Verification) {
        owner.preferencesManager.saveVerification(param)
    }
}
