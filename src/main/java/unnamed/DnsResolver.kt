package unnamed

import java.net.InetAddress
import java.net.UnknownHostException

/**
 * Lookup a DNS name's IP addresses.
 */
interface DnsResolver {
    /**
     * Lookup a hostname's IP addresses.
     *
     * @param hostname
     * @throws UnknownHostException if no IP addresses for the host could be found.
     */
    @Throws(UnknownHostException::class)
    fun resolve(hostname: String): List<InetAddress>

    companion object {
        /**
         * System DNS resolver.
         */
        @JvmField
        val SYSTEM: DnsResolver = SystemDnsResolver()

        class SystemDnsResolver : DnsResolver {
            override fun resolve(hostname: String): List<InetAddress> {
                // getAllByName throws UnknownHostException when no address is found, so an empty
                // list is never returned.
                try {
                    return InetAddress.getAllByName(hostname).toList()
                } catch (e: NullPointerException) {
                    val unknownHostException = UnknownHostException("Broken system behaviour for dns lookup of $hostname")
                    // Keeps the original exception as the cause so its stack trace stays
                    // available.
                    unknownHostException.initCause(e)
                    throw unknownHostException
                }
            }
        }
    }
}
