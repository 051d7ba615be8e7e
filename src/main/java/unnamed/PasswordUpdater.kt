/*
 * Returns a copy of the verification in which the password is replaced by the given string.
 */
package unnamed

import com.evrofen.android.client.request.Verification

public object PasswordUpdater : kotlin.jvm.functions.Function2<String, Verification, Verification> {
    operator override fun invoke(p1: String, p2: Verification): Verification {
        var result = p2.copy(password = p1)
        return result
    }
}
