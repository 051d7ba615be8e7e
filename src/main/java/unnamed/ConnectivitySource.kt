/*
 * A single stream of Boolean connectivity values; callers react to each emission.
 */
package unnamed

import io.reactivex.Observable

/**
 * The app's watch on the network (the DI's binding named ConnectivitySource): every activity shows a warning
 * when it reports false.
 */
interface ConnectivitySource {
    fun observeConnectivity(): Observable<Boolean>
}
