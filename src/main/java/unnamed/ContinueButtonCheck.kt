/*
 * Gate for the identity form's continue button: every listed requirement must hold. Null or blank
 * text counts as missing, and requirements of any other kind always pass.
 */
package unnamed

import com.evrofen.android.client.request.TemporaryIdentity
import com.evrofen.android.client.response.IdentityRequirement

/**
 * True when every field the requirements ask for is filled in. The SSN is asked for only in the
 * US (elsewhere the passport number stands for it); the photos are checked by the server.
 */
object ContinueButtonCheck : (TemporaryIdentity, List<IdentityRequirement>) -> Boolean {
    override fun invoke(identity: TemporaryIdentity, requirements: List<IdentityRequirement>): Boolean {
        // An exact match on US: with country FR and a blank SSN, SSN_REQUIRED still passes. An
        // empty requirement list returns true.
        val isUS = identity.addressCountryCode == "US"
        return requirements.all { requirement ->
            when (requirement) {
                IdentityRequirement.ACCOUNT_PURPOSE_REQUIRED -> !identity.accountPurpose.isNullOrBlank()
                // All five address fields must be non-blank.
                IdentityRequirement.ADDRESS_REQUIRED -> listOf(identity.addressCountryCode, identity.address, identity.city,
                    identity.state, identity.zipCode).none { it.isNullOrBlank() }
                IdentityRequirement.SSN_REQUIRED -> !isUS || !identity.ssn.isNullOrBlank()
                IdentityRequirement.ID_REQUIRED -> !identity.passport.isNullOrBlank()
                else -> true
            }
        }
    }
}
