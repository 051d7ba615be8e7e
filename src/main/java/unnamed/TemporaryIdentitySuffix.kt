/*
 * Returns a copy of the identity whose state keeps only the last two characters of the given
 * string, for example "ABCD" becomes "CD"; shorter strings pass through unchanged.
 */
package unnamed

import com.evrofen.android.client.request.TemporaryIdentity

object TemporaryIdentitySuffix : (String, TemporaryIdentity) -> TemporaryIdentity {
    override fun invoke(state: String, identity: TemporaryIdentity): TemporaryIdentity =
        identity.copy(
            state = if (state.length >= 2) state.substring(state.length - 2) else state
        )
}
