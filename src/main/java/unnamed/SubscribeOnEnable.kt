/*
 * Ignores the flag. Every call sends a subscribe request for the open-order channel prefix and
 * returns the result of send.
 */
package unnamed

import com.evrofen.android.client.model.FeedChannel
import com.evrofen.android.client.request.FeedSubscribeRequest

class SubscribeOnEnable(
    private val viewModel: ValueSourceRepository
) : (Boolean) -> Any {

    override fun invoke(enabled: Boolean): Any {
        val request = FeedSubscribeRequest("subscribe", listOf(FeedChannel.OPEN_ORDER.prefix))
        return viewModel.webSocketManager.send(request)
    }
}
