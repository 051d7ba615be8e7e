/*
 * A pure reducer that returns a copy of the form values with phoneNumber replaced by the typed
 * text.
 */
package unnamed


import com.evrofen.android.client.request.Verification

/**
 * Copies the typed phone number into the form values.
 */
class PhoneNumberUpdater : (String, Verification) -> Verification {
    override fun invoke(value: String, verification: Verification): Verification = verification.copy(phoneNumber = value)

    companion object {
        // The updater is stateless, so one shared instance serves every caller.
        @JvmField val instance = PhoneNumberUpdater()
    }
}
