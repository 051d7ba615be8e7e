/*
 * CustomerIOManager whose identify only records the latest email and attributes in a field that
 * others can read; start and stop do nothing.
 */
package unnamed

import android.app.Application
import com.evrofen.android.client.environment.Environment

/**
 * The messaging SDK is not part of this build, so nothing leaves the app: the manager keeps the
 * identified user for the running process only.
 */
class DefaultCustomerIOManager(
    private val application: Application,
    private val environment: Environment,
) : CustomerIOManager {
    @Volatile
    var identified: Pair<String, Map<String, Any>>? = null
        private set

    override fun start() {}

    override fun stop() {}

    override fun identify(email: String, attributes: Map<String, Any>) {
        // Each call replaces the earlier pair, so only the last identify is kept.
        identified = email to attributes
    }
}
