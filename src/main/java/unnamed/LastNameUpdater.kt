/*
 * Returns a new Verification with only lastName replaced. It holds no state, so the one shared
 * instance serves every caller.
 */
package unnamed


import com.evrofen.android.client.request.Verification

/**
 * Copies the typed last name into the form values.
 */
class LastNameUpdater : (String, Verification) -> Verification {
    override fun invoke(value: String, verification: Verification): Verification = verification.copy(lastName = value)

    companion object {
        @JvmField val instance = LastNameUpdater()
    }
}
