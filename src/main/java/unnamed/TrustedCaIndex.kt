/*
 * Indexes CA certificates by subject so a certificate's signer can be found by its issuer. The
 * constructor groups certificates under their subject principal; findByIssuerAndSignature takes
 * the group matching the issuer and returns the first member, in insertion order, whose public key
 * verifies the signature.
 */
package unnamed

import java.security.cert.X509Certificate
import okhttp3.internal.tls.TrustRootIndex
import javax.security.auth.x500.X500Principal

class TrustedCaIndex constructor(vararg caCerts: X509Certificate) : TrustRootIndex {
    val issuersToCerts: LinkedHashMap<X500Principal, MutableSet<X509Certificate>>

    init {
        issuersToCerts = LinkedHashMap()

        for (cert in caCerts) {
            val subject = cert.subjectX500Principal

            // Multi map pattern - create key if not created before
            val certs = issuersToCerts[subject] ?: run {
                // A set keeps an equal certificate passed twice only once.
                val created = LinkedHashSet<X509Certificate>()

                issuersToCerts[subject] = created
                created
            }

            certs.add(cert)
        }
    }

    override fun findByIssuerAndSignature(cert: X509Certificate): X509Certificate? {
        val issuer = cert.issuerX500Principal
        val candidates = issuersToCerts[issuer]

        if (candidates == null) {
            return null
        } else {
            var found: X509Certificate? = null

            for (caCert in candidates) {
                // Any exception from verify counts as a mismatch and moves to the next candidate;
                // if none verify, or no group matches, the result is null.
                val valid = try {
                    cert.verify(caCert.publicKey)
                    true
                } catch (e: Exception) {
                    false
                }

                if (valid) {
                    found = caCert
                    break
                }
            }

            return found
        }
    }

    override fun equals(other: Any?): Boolean {
        return other === this || other is TrustedCaIndex && other.issuersToCerts == issuersToCerts
    }

    override fun hashCode(): Int {
        return issuersToCerts.hashCode()
    }
}
