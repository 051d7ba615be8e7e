/*
 * Builds a new identity from the given one with its address replaced by the given string.
 */
package unnamed

import com.evrofen.android.client.request.TemporaryIdentity

object IdentityAddressUpdater : Function2<String, TemporaryIdentity, TemporaryIdentity> {
    override fun invoke(address: String, identity: TemporaryIdentity): TemporaryIdentity {
        return identity.copy(address = address)
    }
}
