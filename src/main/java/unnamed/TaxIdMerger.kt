/*
 * Any string, the empty one included, replaces ssn, copied as typed with no trimming or format
 * check.
 */
package unnamed

import com.evrofen.android.client.request.TemporaryIdentity

/**
 * Copies the typed social security number into the identity being edited.
 */
object TaxIdMerger : (String, TemporaryIdentity) -> TemporaryIdentity {
    override fun invoke(value: String, identity: TemporaryIdentity): TemporaryIdentity = identity.copy(ssn = value)
}
