package unnamed

import com.evrofen.android.client.MobileClient

/**
 * Checks whether update is forced by server.
 */
class ForceUpdateUseCase(
    @JvmField val client: MobileClient,
    @JvmField val deviceManager: DeviceIdProvider,
) : ZQueryProvider {

    /**
     * Any error from the config request or the check yields false instead of reaching subscribers.
     */
    override fun getObservable() = client.config()
        .map(FunctionAdapter(6, ForceUpdateCheck(this)))
        .subscribeOn(AppSchedulers.background)
        .onErrorReturn(FalseFallback())
}
