// Stand-in of the app's API server: one client connection to its websocket feed at /ws. The
// server keeps what the client authenticated as and which feeds it subscribed to, and sends it
// the frames of those feeds.
package com.evrofen.stub.server

import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

internal class FeedSocket(private val server: ApiServer) : WebSocketListener() {
    private var socket: WebSocket? = null
    private var sequence = 0L

    /** The email of the user whose access token authenticated this socket, or null. */
    var email: String? = null
    val feeds = LinkedHashSet<String>()

    fun nextSequence(): Long = ++sequence

    fun send(text: String) {
        socket?.send(text)
    }

    override fun onOpen(webSocket: WebSocket, response: Response) {
        socket = webSocket
        server.opened(this)
    }

    override fun onMessage(webSocket: WebSocket, text: String) = server.received(this, text)

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        webSocket.close(1000, null)
        server.closed(this)
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) = server.closed(this)
}
