/*
 * Pushes the requirements held in an Either's right-side identity response into the presenter's
 * relay; a left or null right side pushes nothing, and a non-Either argument makes the cast throw.
 */
package unnamed

import com.evrofen.android.app.feature.onboarding.verifyaccount.VerifyAccountPresenter
import com.evrofen.android.client.response.IndividualIdentityResponse

class IdentityRequirementsConsumer(
  private val viewModel: VerifyAccountPresenter
) : (Any?) -> Unit {
  override fun invoke(p1: Any?) {
    val either = p1 as Either<*, *>
    val response = either.getRightOrNull() as IndividualIdentityResponse?
    if (response != null) {
      val (_, requirements) = response
      viewModel.requirementsRelay.accept(requirements)
    }
  }
}
