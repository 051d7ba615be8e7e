/*
 * Submits a temporary identity through the presenter's identity manager and passes the result to
 * f. It gives f a TypedMapper of kind 10 that wraps an IdentityResultMapper for the same
 * presenter.
 */
package unnamed

import com.evrofen.android.app.feature.onboarding.verifyaccount.VerifyAccountPresenter
import com.evrofen.android.client.request.TemporaryIdentity

internal class VerifyAccountIdentityHandler(private val owner: VerifyAccountPresenter) :
 (TemporaryIdentity) -> Any? {
 override fun invoke(identity: TemporaryIdentity): Any? {
  return owner.identityManager.submitIdentity(identity)
   .f(TypedMapper(10, IdentityResultMapper(owner)))
 }
}
