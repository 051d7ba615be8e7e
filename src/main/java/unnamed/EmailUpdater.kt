/*
 * Reducer step for the email field: returns a copy of Verification with only email replaced.
 */
package unnamed


import com.evrofen.android.client.request.Verification

/**
 * Copies the typed email into the form values.
 */
class EmailUpdater : (String, Verification) -> Verification {
    /**
     * No trimming or validation, so an empty string is stored as it is.
     */
    override fun invoke(value: String, verification: Verification): Verification = verification.copy(email = value)

    companion object {
        // One shared instance, since the class holds no state.
        @JvmField val instance = EmailUpdater()
    }
}
