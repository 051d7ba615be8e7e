package unnamed

import io.reactivex.Observable

/**
 * The app's watch on the network (the DI's binding named Storage): every activity shows a warning
 * when it reports false.
 */
interface Storage {
    fun observeConnectivity(): Observable<Boolean>
}
