/*
 * Produces a cleaned certificate chain on demand by passing the handshake's certificates and the
 * server URL's host to the pinning policy's chain cleaner.
 */
package unnamed

import java.security.cert.Certificate

class CertificateChecker(
    val pinningPolicy: PinningPolicy,
    val handshake: TlsHandshake,
    val address: ServerAddress,
) : () -> List<Certificate> {
    override fun invoke(): List<Certificate> {
        val chainCleaner2 = pinningPolicy.chainCleaner

        // Throws NullPointerException when the policy has no chain cleaner.
        val chainCleaner: ChainCleaner = chainCleaner2!!

        val certificates: List<Certificate> = handshake.certificates()

        return chainCleaner.clean(address.url.host, certificates)
    }
}
