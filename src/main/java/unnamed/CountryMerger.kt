/*
 * Country.codeOf maps the picked name to a code; when it returns null, the raw name is stored as
 * the country code instead.
 */
package unnamed

import com.evrofen.android.client.request.TemporaryIdentity

/**
 * Sets the identity's address country from the name picked in the country list; a typed name that
 * matches no country is kept as it is.
 */
object CountryMerger : (String, TemporaryIdentity) -> TemporaryIdentity {
    override fun invoke(name: String, identity: TemporaryIdentity): TemporaryIdentity =
        identity.copy(addressCountryCode = Country.codeOf(name) ?: name)
}
