/*
 * Models connection events: opening with the handshake response, text or binary payloads, pongs,
 * and Disconnected, which holds the error that ends the stream.
 */
package com.evrofen.android.networking.websocket

import okhttp3.Response
import okhttp3.WebSocket

sealed class WebSocketEvent {

  class Connected(val sender: WebSocket, val response: Response) : WebSocketEvent()

  data class TextMessage(val sender: WebSocket, val message: String) : WebSocketEvent()

  class BinaryMessage(val sender: WebSocket, val message: ByteArray) : WebSocketEvent()

  class Pong(val sender: WebSocket, val message: ByteArray) : WebSocketEvent()

  class Disconnected(val exception: Throwable) : WebSocketEvent()
}
