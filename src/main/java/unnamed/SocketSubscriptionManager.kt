/*
 * Shares one WebSocket connection. start() connects on the io scheduler and reconnects after
 * errors. It pushes every event into one relay and parses text frames into a second relay. feed()
 * maps those parsed frames per channel and decodes the payload only for a matching recipient.
 * events() exposes the raw events read-only, and send() and stop() act on the same lazily built
 * socket.
 */
package unnamed

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.evrofen.android.client.environment.Environment
import com.evrofen.android.client.model.FeedChannel
import com.evrofen.android.client.response.FeedSubscribeResponse
import com.evrofen.android.networking.websocket.RxWebSocket
import com.evrofen.android.networking.websocket.WebSocketEvent
import com.evrofen.android.networking.websocket.newRxWebSocket
import com.jakewharton.rxrelay2.BehaviorRelay
import com.uber.autodispose.ScopeProvider
import com.uber.autodispose.autoDispose
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * One socket serves every feed; start() must run before feed or events() receive
 * anything.
 */
class SocketSubscriptionManager(
    private val server: Environment,
    private val okHttpClient: OkHttpClient,
    private val jackson: ObjectMapper,
) : WebSocketManager {
    /**
     * Holds the fields read from one text frame; payload stays an untyped tree until a feed with a
     * matching channel decodes it.
     */
    private data class ParsedMessage(
        val payload: JsonNode?,
        val sequence: Long,
        val timestamp: Long,
        val recipient: String?,
    )

    /**
     * Built on first use, so creating the manager opens nothing; the first call to start(), send()
     * or stop() builds it.
     */
    private val webSocket: RxWebSocket by lazy {
        okHttpClient.newRxWebSocket(
            request = Request.Builder()
                .url(server.webSocketUrl)
                .build()
        )
    }

    /**
     * Behavior relays replay their latest value to new subscribers and never emit errors or
     * completion, so subscribers survive reconnects.
     */
    private val eventRelay: BehaviorRelay<WebSocketEvent> = BehaviorRelay.create<WebSocketEvent>()
    private val parsedMessageRelay: BehaviorRelay<ParsedMessage> = BehaviorRelay.create<ParsedMessage>()

    /**
     * Each parsed message yields exactly one response. When a frame's recipient is null or belongs
     * to another channel, subscribers still get that sequence and timestamp but no payload
     * argument, so callers must filter.
     */
    override fun <F : Any> feed(channel: FeedChannel): Observable<FeedSubscribeResponse<F>> {
        return parsedMessageRelay
            .subscribeOn(Schedulers.io())
            .map { parsedMessage ->
                parsedMessage.recipient?.takeIf { feed -> channel.matches(feed) }?.let { feed ->
                    FeedSubscribeResponse<F>(
                        sequence = parsedMessage.sequence,
                        recipient = feed,
                        timestamp = parsedMessage.timestamp,
                        payload = try {
                            // The cast is unchecked; a decode failure is logged and leaves a null
                            // payload instead of erroring the stream.
                            jackson.treeToValue(parsedMessage.payload, channel.payloadClass.java) as F
                        } catch (e: Exception) {
                            Logger.logException(e)
                            null
                        },
                    )
                } ?: FeedSubscribeResponse<F>(
                    sequence = parsedMessage.sequence,
                    recipient = parsedMessage.recipient,
                    timestamp = parsedMessage.timestamp,
                )
            }
    }

    /**
     * hide() keeps callers from casting back to the relay and pushing events into it.
     */
    override fun events(): Observable<WebSocketEvent> = eventRelay.hide()

    /**
     * Serializes with the same mapper used for reading; the Single's result comes from the socket
     * wrapper.
     */
    override fun <P : Any> send(payload: P): Single<Boolean> {
        return webSocket.send(jackson.writeValueAsString(payload))
    }

    override fun start() {
        // defer makes every retry call connect() again. retryWhen waits one second after each
        // error and resubscribes, so connection errors never reach the final error consumer.
        Flowable.defer { webSocket.connect() }
            .subscribeOn(Schedulers.io())
            .doOnError {
                // Disconnecting before the retry means the next connect() starts from a closed
                // socket.
                Logger.logException(it)
                webSocket.disconnect()
                    .subscribeOn(Schedulers.io())
                    .autoDispose(ScopeProvider.UNBOUND)
                    .subscribe({ Logger.log("disconnect web socket") }, { Logger.logException(it) })
            }
            .retryWhen { it.delay(1, TimeUnit.SECONDS) }
            .autoDispose(ScopeProvider.UNBOUND)
            .subscribe(
                { event ->
                    eventRelay.accept(event)
                    // Every event, text or not, reaches eventRelay first; only text frames are
                    // parsed.
                    if (event is WebSocketEvent.TextMessage) {
                        try {
                            // Example: a frame with sequence 5, timestamp 100 and recipient r
                            // gives those values. If sequence or timestamp is missing, get returns
                            // null and asLong throws into the catch. A missing recipient stays
                            // null.
                            val parsedMessage = jackson.readTree(event.message).let { jsonNode ->
                                ParsedMessage(
                                    payload = jsonNode["payload"],
                                    sequence = jsonNode["sequence"].asLong(),
                                    timestamp = jsonNode["timestamp"].asLong(),
                                    recipient = jsonNode["recipient"]?.asText(),
                                )
                            }
                            parsedMessageRelay.accept(parsedMessage)
                        } catch (e: Exception) {
                            // A frame that cannot be parsed is skipped instead of ending the stream.
                            Logger.logException(e)
                        }
                    }
                },
                { Logger.logException(it) },
            )
    }

    /**
     * Runs unbound on io; errors are logged, not returned to the caller.
     */
    override fun stop() {
        webSocket.disconnect()
            .subscribeOn(Schedulers.io())
            .autoDispose(ScopeProvider.UNBOUND)
            .subscribe(
                { Logger.log("disconnect web socket") },
                { Logger.logException(it) }
            )
    }
}
