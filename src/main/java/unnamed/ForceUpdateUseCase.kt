/*
 * Reports whether the server config forces an update. The config request is mapped through
 * ForceUpdateCheck and subscribed on the io scheduler, and any error is replaced by
 * FalseFallback's value.
 */
package unnamed

import com.evrofen.android.client.MobileClient
import io.reactivex.schedulers.Schedulers

/**
 * Checks whether update is forced by server.
 */
class ForceUpdateUseCase(
    @JvmField val client: MobileClient,
    @JvmField val deviceManager: DeviceManager,
) : ForceUpdateSource {

    override fun isUpdateForced() = client.config()
        .map(ForceUpdateCheck(this))
        .subscribeOn(Schedulers.io())
        .onErrorReturn(FalseFallback())
}
