/*
 * Tells whether any network with internet capability is present. A callback is registered at
 * construction, and each time a network appears or is lost, all networks are checked again and the
 * result goes to the listener. shutdown unregisters that callback, and after it no further updates
 * arrive.
 */
package unnamed

import android.annotation.SuppressLint
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

@SuppressLint("MissingPermission")
class NetworkStateMonitor(
    @JvmField val connectivityManager: ConnectivityManager,
    @JvmField val listener: NetworkMonitor.Listener
) : NetworkMonitor {

    @JvmField
    val callback: ConnectivityManager.NetworkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            network.dispatchConnectivity(true)
        }

        override fun onLost(network: Network) {
            network.dispatchConnectivity(false)
        }
    }

    init {
        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()
        // The callback property is declared above this block, so it is already set when it is
        // registered here.
        connectivityManager.registerNetworkCallback(request, callback)
    }

    override fun isConnected() = connectivityManager.allNetworks.any {
        connectivityManager.getNetworkCapabilities(it)
            ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    }

    /**
     * The network that raised the event uses the given flag rather than a capability lookup, while
     * every other network is queried live. So if the only internet network is lost, the result is
     * false even if it is still listed.
     */
    private fun Network.dispatchConnectivity(connected: Boolean) {
        val hasConnectedNetwork = connectivityManager.allNetworks.any {
            val currentConnected = when (it) {
                this -> connected
                else -> connectivityManager.getNetworkCapabilities(it)
                    ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
            }
            currentConnected
        }
        listener.onStatusChanged(hasConnectedNetwork)
    }

    override fun shutdown() {
        connectivityManager.unregisterNetworkCallback(callback)
    }
}
