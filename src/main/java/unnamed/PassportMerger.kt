/*
 * Returns a copy with only the passport replaced, and the identity passed in is not changed.
 */
package unnamed

import com.evrofen.android.client.request.TemporaryIdentity

/**
 * Copies the typed passport number into the identity being edited.
 */
object PassportMerger : (String, TemporaryIdentity) -> TemporaryIdentity {
    override fun invoke(value: String, identity: TemporaryIdentity): TemporaryIdentity = identity.copy(passport = value)
}
