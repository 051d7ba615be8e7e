/*
 * Returns a copy with both email and emailConfirmation set to the given email.
 */
package unnamed

import com.evrofen.android.client.request.Verification

object VerificationEmailCopier : (String, Verification) -> Verification {

    override fun invoke(email: String, user: Verification) = user.copy(
        email = email,
        emailConfirmation = email
    )
}
