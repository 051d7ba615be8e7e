/*
 * Keeps connectivity state in a BehaviorSubject. start creates a NetworkStateMonitor with this
 * object as its listener and seeds the subject with the current state; later callbacks push new
 * values; stop shuts the monitor down. Subscribers get the latest value first.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * Reports whether any network with internet is up, from start() until stop(). Each status is
 * emitted once, however many network events repeat it.
 */
class DefaultConnectivityMonitor(private val context: Context) : ConnectivityMonitor, NetworkMonitor.Listener {

    private val connected: BehaviorSubject<Boolean> = BehaviorSubject.create()

    @Volatile
    private var monitor: NetworkMonitor? = null

    override fun start() {
        // A second start while running is ignored, so only one monitor is registered.
        if (monitor != null) return
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        monitor = NetworkStateMonitor(manager, this).also { connected.onNext(it.isConnected()) }
    }

    override fun stop() {
        monitor?.shutdown()
        // Cleared so that a later start builds a fresh monitor; the subject keeps its last value.
        monitor = null
    }

    override fun onStatusChanged(connected: Boolean) {
        this.connected.onNext(connected)
    }

    override fun observeConnectivity(): Observable<Boolean> = connected.distinctUntilChanged()
}
