/*
 * Ignores its Unit argument and calls navigate(3) on the presenter's navigator.
 */
package unnamed

import com.evrofen.android.app.feature.onboarding.verifyaccount.VerifyAccountPresenter

class VerifyAccountAdvanceLambda(
    val viewModel: VerifyAccountPresenter,
) : Function1<Unit, Unit> {
    override fun invoke(unit: Unit) {
        viewModel.navigator.navigate(3)
    }
}
