/*
 * A pure reducer that returns a copy of the identity with zipCode replaced, leaving the given
 * identity as it was.
 */
package unnamed

import com.evrofen.android.client.request.TemporaryIdentity

/**
 * Copies the typed zip code into the identity being edited.
 */
object PostalCodeMerger : (String, TemporaryIdentity) -> TemporaryIdentity {
    override fun invoke(value: String, identity: TemporaryIdentity): TemporaryIdentity = identity.copy(zipCode = value)
}
