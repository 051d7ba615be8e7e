package unnamed

import com.evrofen.android.client.request.Verification

/**
 * Copies a verification, replacing only its subscribe flag with the given value.
 */
object VerificationSubscribeCopier : (Boolean, Verification) -> Verification {
  override fun invoke(subscribe: Boolean, account: Verification): Verification = account.copy(subscribe = subscribe)
}
