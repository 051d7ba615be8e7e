package unnamed

import android.content.Context

/** The network state binding (AppModule.provideNetworkState), made from the app's context. */
interface NetworkState

class NetworkStateImpl(val context: Context) : NetworkState
