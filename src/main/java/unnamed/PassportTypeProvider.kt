/*
 * On each invocation, asks the presenter's photo URI factory for a temporary image URI, passing
 * "passport".
 */
package unnamed

import com.evrofen.android.app.feature.onboarding.verifyaccount.VerifyAccountPresenter

internal class PassportTypeProvider(private val presenter: VerifyAccountPresenter) : () -> Any? {
    override fun invoke(): Any? {
        return presenter.photoUriFactory.createTempImageUri("passport")
    }
}
