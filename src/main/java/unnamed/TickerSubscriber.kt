/*
 * Turns a tickers response into one subscribe request on the owner's webSocketManager, and reports
 * the outcome as a Single<Boolean>.
 */
package unnamed

import com.evrofen.android.client.model.FeedChannel
import com.evrofen.android.client.request.FeedSubscribeRequest
import com.evrofen.android.client.response.TickersResponse
import com.evrofen.android.networking.retrofit.ErrorResponse
import io.reactivex.Single

/**
 * Subscribes the ticker feed of every pair the tickers call listed. Nothing is sent when the call
 * failed.
 */
class TickerSubscriber(private val owner: ValueSourceRepository) :
    (Either<ErrorResponse, TickersResponse>) -> Single<Boolean> {
    override fun invoke(response: Either<ErrorResponse, TickersResponse>): Single<Boolean> {
        // Each pair becomes a TICKER feed recipient; a Left response leaves pairs null.
        val pairs = response.rightOrNull?.data?.map { FeedChannel.TICKER.recipient(it.pair) }
        // A failed call and an empty ticker list both return Single.just(false) without touching
        // the socket.
        if (pairs.isNullOrEmpty()) return Single.just(false)
        // All pairs go in one request, and the returned Single is whatever send gives back.
        return owner.webSocketManager.send(FeedSubscribeRequest("subscribe", pairs))
    }
}
