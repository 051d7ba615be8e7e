/*
 * Runs SocketSubscriptionManager against an OkHttp MockWebServer that upgrades its one enqueued
 * response to a websocket. The server-side listener drops incoming text frames and opened sockets
 * into blocking queues, so the test thread can wait for them with timeouts. The manager is pointed
 * at the mock server through the environment property and uses the app's ObjectMapper. The tests
 * check the connection path, the JSON of an outgoing subscribe, and how ticker frames are decoded
 * and routed, including frames that fail to convert.
 */
package unnamed

import android.app.Application
import com.evrofen.android.client.environment.Environment
import com.evrofen.android.client.model.FeedChannel
import com.evrofen.android.client.request.FeedSubscribeRequest
import com.evrofen.android.client.response.FeedSubscribeResponse
import com.evrofen.android.client.response.Ticker
import com.evrofen.android.networking.websocket.WebSocketEvent
import io.reactivex.observers.TestObserver
import java.math.BigDecimal
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SocketSubscriptionManagerTest {
    private val server = MockWebServer()
    private val received = LinkedBlockingQueue<String>()
    /**
     * Filled by onOpen on OkHttp's thread. Tests take the socket from here to send frames to the
     * client.
     */
    private val serverSockets = LinkedBlockingQueue<WebSocket>()
    private lateinit var manager: SocketSubscriptionManager

    @Before
    fun setUp() {
        // Only one response is enqueued, so each test gets exactly one websocket connection.
        server.enqueue(MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                serverSockets.add(webSocket)
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                received.add(text)
            }

            // Answering the client's close with a close of its own completes the websocket closing
            // handshake when the manager stops.
            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                webSocket.close(code, reason)
            }
        }))
        // url("/") ends in a slash, which is trimmed so the property holds just the scheme, host
        // and port.
        System.setProperty(Environment.SERVER_PROPERTY, server.url("/").toString().trimEnd('/'))
        manager = SocketSubscriptionManager(Environment.PRODUCTION, OkHttpClient(), JsonModule.provideObjectMapper())
    }

    @After
    fun tearDown() {
        manager.stop()
        server.shutdown()
        System.clearProperty(Environment.SERVER_PROPERTY)
    }

    /**
     * The ticker feed and the event stream are subscribed before start so that nothing emitted on
     * connect is missed. The first event must be Connected before any test sends frames.
     */
    private fun connect(): TestObserver<FeedSubscribeResponse<Ticker>> {
        val tickers = manager.feed<Ticker>(FeedChannel.TICKER).test()
        val events = manager.events().test()
        manager.start()
        events.awaitCount(1)
        assertTrue(events.values()[0] is WebSocketEvent.Connected)
        return tickers
    }

    @Test
    fun connectsToTheEnvironmentSendsSubscribeAndRoutesTickerFrames() {
        val tickers = connect()
        // The manager connects to the /ws path of the configured server.
        assertEquals("/ws", server.takeRequest(5, TimeUnit.SECONDS)!!.path)

        // send yields true once the frame is handed to the socket, and the server receives exactly
        // this JSON.
        assertTrue(manager.send(FeedSubscribeRequest("subscribe", listOf("ticker"))).blockingGet())
        assertEquals("""{"type":"subscribe","feeds":["ticker"]}""", received.poll(5, TimeUnit.SECONDS))

        // A frame carrying sequence, timestamp, recipient and payload comes out as a
        // FeedSubscribeResponse; the string "101.5" becomes a BigDecimal.
        serverSockets.poll(5, TimeUnit.SECONDS)!!.send(
            """{"sequence":1,"timestamp":2,"recipient":"ticker.btcusd","payload":{"pair":"btcusd","last":"101.5"}}"""
        )
        tickers.awaitCount(1)
        val response = tickers.values()[0]
        assertEquals(1L, response.sequence)
        assertEquals(2L, response.timestamp)
        assertEquals("ticker.btcusd", response.recipient)
        assertEquals("btcusd", response.payload!!.pair)
        assertEquals(BigDecimal("101.5"), response.payload!!.last)
    }

    @Test
    fun aPayloadThatDoesNotConvertGivesNullAndTheFeedGoesOn() {
        val tickers = connect()
        val socket = serverSockets.poll(5, TimeUnit.SECONDS)!!

        // A frame without a sequence is skipped.
        socket.send("""{"type":"heartbeat"}""")
        // The non-numeric last makes the payload fail to convert, yet the frame is still emitted
        // with a null payload. The next frame is delivered normally and the stream ends with no
        // error.
        socket.send("""{"sequence":1,"timestamp":2,"recipient":"ticker.btcusd","payload":{"last":"not a number"}}""")
        socket.send("""{"sequence":2,"timestamp":3,"recipient":"ticker.ethusd","payload":{"pair":"ethusd"}}""")
        tickers.awaitCount(2)
        assertNull(tickers.values()[0].payload)
        assertEquals("ethusd", tickers.values()[1].payload!!.pair)
        tickers.assertNoErrors()
    }
}
