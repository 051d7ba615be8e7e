package unnamed

import java.io.IOException
import okhttp3.Request
import okhttp3.Response

interface Authenticator {
    /**
     * Returns a [Request] for the provided [Response] or null to give
     * up.
     */
    @Throws(IOException::class)
    fun authenticate(route: Route?, response: Response): Request?

    companion object {
        /**
         * An [Authenticator] that knows no credentials and makes no attempt to authenticate.
         */
        @JvmField
        val NONE: Authenticators.NoAuthenticator = Authenticators.NoAuthenticator()

        // Referencing DnsResolver.SYSTEM forces its initialization when this companion is first
        // loaded.
        init {
            // Makes sure the default DNS resolver is initialized.
            DnsResolver.SYSTEM
        }
    }

    object Authenticators {
        const val DEFAULT_INDEX: Int = 0

        /**
         * An [Authenticator] that knows no credentials and makes no attempt to authenticate.
         */
        class NoAuthenticator : Authenticator {
            override fun authenticate(route: Route?, response: Response): Request? {
                // Always gives up, since no credentials are known.
                return null
            }
        }
    }
}
