/*
 * Stateless function that copies the identity, replacing only accountPurpose with the given text,
 * and leaves the input unchanged.
 */
package unnamed

import com.evrofen.android.client.request.TemporaryIdentity

/**
 * Copies the typed account purpose into the identity being edited.
 */
object AccountPurposeMerger : (String, TemporaryIdentity) -> TemporaryIdentity {
    override fun invoke(value: String, identity: TemporaryIdentity): TemporaryIdentity = identity.copy(accountPurpose = value)
}
