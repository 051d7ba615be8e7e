/*
 * Thread factory that gives every thread the same name and the daemon flag set at construction.
 */
package unnamed

import java.util.concurrent.ThreadFactory

internal class DaemonThreadFactory(
    private val name: String,
    private val daemon: Boolean
) : ThreadFactory {

    override fun newThread(runnable: Runnable): Thread {
        return Thread(runnable, name).apply { isDaemon = daemon }
    }

}
