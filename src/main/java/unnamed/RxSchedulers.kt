/*
 * The properties are getters, so every read goes back to RxJava or RxAndroid, and scheduler hooks
 * installed later still apply.
 */
package unnamed

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The schedulers the app's streams run on.
 */
object RxSchedulers {
    val io: Scheduler get() = Schedulers.io()

    val computation: Scheduler get() = Schedulers.computation()

    val mainThread: Scheduler get() = AndroidSchedulers.mainThread()
}
