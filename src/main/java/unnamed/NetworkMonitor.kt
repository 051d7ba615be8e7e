/*
 * Lets callers poll isConnected or receive onStatusChanged pushes, and shutdown ends the watching.
 */
package unnamed

/**
 * Watches the device's networks and tells its listener whether any of them reaches the internet.
 */
interface NetworkMonitor {

    fun isConnected(): Boolean

    fun shutdown()

    interface Listener {
        fun onStatusChanged(connected: Boolean)
    }
}
