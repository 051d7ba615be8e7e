/*
 * Ignores the Unit argument and returns the given Verification unchanged.
 */
package unnamed

import com.evrofen.android.client.request.Verification

object VerificationSelector : Function2<Unit, Verification, Verification> {
  override fun invoke(p1: Unit, user: Verification): Verification {
    return user
  }
}
