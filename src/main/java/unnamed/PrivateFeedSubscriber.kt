/*
 * Sends one subscribe message for the balance and open-order feed channels over the web socket
 * and, when it goes out, emits the channel list.
 */
package unnamed

import com.evrofen.android.client.model.FeedChannel
import com.evrofen.android.client.request.FeedSubscribeRequest
import io.reactivex.Single

/**
 * Subscribes the user's balance and open-order feeds; gives the channels asked for.
 */
class PrivateFeedSubscriber(private val owner: ValueSourceRepository) : (Boolean) -> Single<List<String>> {
    override fun invoke(authenticated: Boolean): Single<List<String>> {
        // The channel prefixes form both the request body and the success value.
        val channels = listOf(FeedChannel.BALANCE.prefix, FeedChannel.OPEN_ORDER.prefix)
        // send reports whether the message went out; a false result becomes an
        // IllegalStateException, so the failure reaches the error path and not the success path.
        return owner.webSocketManager
            .send(FeedSubscribeRequest("subscribe", channels))
            .flatMap { sent ->
                if (sent) Single.just(channels) else Single.error(IllegalStateException("Feed socket not open"))
            }
    }
}
