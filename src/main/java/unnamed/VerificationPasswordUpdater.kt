/*
 * Function object that sets a given password on a Verification through its copy method, with the
 * password as the first argument.
 */
package unnamed

import com.evrofen.android.client.request.Verification

object VerificationPasswordUpdater : (String, Verification) -> Verification {
    override fun invoke(password: String, user: Verification): Verification {
        return user.copy(password = password)
    }
}
