/*
 * Supplies a hostname's certificate chain as X509 certificates, cleaned by the policy's chain
 * cleaner when one is set.
 */
package unnamed

import java.security.cert.Certificate
import java.security.cert.X509Certificate

import kotlin.jvm.functions.Function0

internal class CleanedCertificateChain(
    private val owner: PinningPolicy,
    private val certificates: List<Certificate>,
    private val hostname: String
) : Function0<List<X509Certificate>> {

    /**
     * Any certificate that is not an X509Certificate makes the cast throw a ClassCastException.
     */
    override fun invoke(): List<X509Certificate> =
        (owner.chainCleaner?.clean(hostname, certificates) ?: certificates).map { it as X509Certificate }
}
