/*
 * Returns a copy of the given identity with its state set to the given string.
 */
package unnamed

import com.evrofen.android.client.request.TemporaryIdentity

internal object IdentityStateCopier : (String, TemporaryIdentity) -> TemporaryIdentity {
    override fun invoke(state: String, identity: TemporaryIdentity) =
        identity.copy(state = state)
}
