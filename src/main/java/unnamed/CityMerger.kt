/*
 * A pure merge step: returns a copy of the identity with city set to the text and every other
 * field untouched.
 */
package unnamed

import com.evrofen.android.client.request.TemporaryIdentity

/**
 * Copies the typed city into the identity being edited.
 */
object CityMerger : (String, TemporaryIdentity) -> TemporaryIdentity {
    override fun invoke(value: String, identity: TemporaryIdentity): TemporaryIdentity = identity.copy(city = value)
}
