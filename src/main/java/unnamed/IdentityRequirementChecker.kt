/*
 * Decides whether an identify event passes. An event with keys always passes. An event without
 * keys passes only when the right side of identity is an IndividualIdentityResponse with non-empty
 * requirements.
 */
package unnamed

import com.evrofen.android.client.response.IndividualIdentityResponse

internal object IdentityRequirementChecker : (IdentityEvent.Identify, Either<*, *>) -> Boolean {
    override fun invoke(event: IdentityEvent.Identify, identity: Either<*, *>): Boolean {
        val identityTraits = event.keys
        var hasResponseRequirements = false
        if (identityTraits.isEmpty()) {
            val response = identity.getRightOrNull() as IndividualIdentityResponse?
            if (response != null && !response.requirements.isNullOrEmpty()) {
                hasResponseRequirements = true
            }
            return hasResponseRequirements
        }
        return true
    }
}
