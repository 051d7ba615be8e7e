package unnamed

/**
 * The app's watch on the network as the DI binds it: read by every activity (as ConnectivitySource) and
 * started and stopped with the app.
 */
interface ConnectivityMonitor : ConnectivitySource, AppManager
