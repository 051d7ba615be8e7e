/*
 * A pure reducer for the create-account form: it returns a copy of the values with
 * phoneCountryCode set to the chosen country's code.
 */
package unnamed


import com.evrofen.android.client.request.Verification

/**
 * Copies the region of the chosen dialing code into the form values.
 */
class PhoneCountryCodeUpdater : (Country, Verification) -> Verification {
    override fun invoke(value: Country, verification: Verification): Verification = verification.copy(phoneCountryCode = value.code)

    companion object {
        // The updater is stateless, so one shared instance serves every caller.
        @JvmField val instance = PhoneCountryCodeUpdater()
    }
}
