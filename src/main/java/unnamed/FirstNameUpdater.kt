/*
 * Returns a copy of the form values with only firstName replaced. The shared instance is a static
 * field for Java callers.
 */
package unnamed


import com.evrofen.android.client.request.Verification

/**
 * Copies the typed first name into the form values.
 */
class FirstNameUpdater : (String, Verification) -> Verification {
    override fun invoke(value: String, verification: Verification): Verification = verification.copy(firstName = value)

    companion object {
        @JvmField val instance = FirstNameUpdater()
    }
}
