/*
 * A pure reducer step: returns a copy of the Verification with confirmPassword replaced. The
 * shared instance can be reused because the class holds no state.
 */
package unnamed


import com.evrofen.android.client.request.Verification

/**
 * Copies the typed password confirmation into the form values.
 */
class ConfirmPasswordUpdater : (String, Verification) -> Verification {
    override fun invoke(value: String, verification: Verification): Verification = verification.copy(confirmPassword = value)

    companion object {
        @JvmField val instance = ConfirmPasswordUpdater()
    }
}
