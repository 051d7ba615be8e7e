/*
 * Runs newRxWebSocket over OkHttp against a MockWebServer: socket queues an upgrade whose server
 * side keeps its WebSocket and collects the text it gets. connect emits Connected, then a
 * TextMessage for each server message, and on a close from the server a Disconnected event
 * followed by an error, both carrying ServerRequestedCloseException with the close code. A refused
 * upgrade ends in ServerHttpException with the HTTP response. send reports whether the message
 * went out, false before connect.
 */
package com.evrofen.android.networking.websocket

import android.app.Application
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DefaultRxWebSocketTest {
    private val server = MockWebServer()
    /**
     * Hands text from the server's listener threads to the test, which polls with a timeout.
     */
    private val received = LinkedBlockingQueue<String>()
    /**
     * Set in onOpen on a server thread; the test uses it only after the Connected event.
     */
    private var serverSocket: WebSocket? = null

    @After
    fun tearDown() = server.shutdown()

    private fun socket(): RxWebSocket {
        // Queued before the client connects, so the first request gets the upgrade.
        server.enqueue(MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                serverSocket = webSocket
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                received.add(text)
            }
        }))
        return OkHttpClient().newRxWebSocket(Request.Builder().url(server.url("/ws")).build())
    }

    @Test
    fun connectsSendsReceivesAndReportsTheServersClose() {
        val socket = socket()
        // Not connected yet, so send gives false.
        assertFalse(socket.send("too early").blockingGet())

        // Subscribing opens the connection.
        val events = socket.connect().test()
        events.awaitCount(1)
        assertTrue(events.values()[0] is WebSocketEvent.Connected)

        assertTrue(socket.send("""{"type":"subscribe"}""").blockingGet())
        // poll gives null after 5 seconds, which fails the comparison.
        assertEquals("""{"type":"subscribe"}""", received.poll(5, TimeUnit.SECONDS))

        serverSocket!!.send("""{"sequence":1}""")
        events.awaitCount(2)
        assertEquals("""{"sequence":1}""", (events.values()[1] as WebSocketEvent.TextMessage).message)

        // The 1001 close code must come back in the exception.
        serverSocket!!.close(1001, "going away")
        events.awaitTerminalEvent(5, TimeUnit.SECONDS)
        // Disconnected is emitted as a value before the error ends the stream.
        val closed = events.values()[2] as WebSocketEvent.Disconnected
        assertEquals(1001, (closed.exception as ServerRequestedCloseException).code)
        events.assertError(ServerRequestedCloseException::class.java)
    }

    @Test
    fun failedUpgradeCarriesTheHttpStatus() {
        // A 403 instead of the upgrade.
        server.enqueue(MockResponse().setResponseCode(403))
        val socket = OkHttpClient().newRxWebSocket(Request.Builder().url(server.url("/ws")).build())

        val events = socket.connect().test()
        events.awaitTerminalEvent(5, TimeUnit.SECONDS)
        // The error keeps the response, so its code can be read.
        events.assertError { it is ServerHttpException && it.response.code == 403 }
    }
}
