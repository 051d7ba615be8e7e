package com.evrofen.android.networking.websocket

import io.reactivex.Flowable
import okhttp3.OkHttpClient
import okhttp3.Request
import io.reactivex.Single

/**
 * Wraps a [WebSocket] in a subscribable [Observable]. Consumers will use the [WebSocket]
 * via [connect] to receive [WebSocketEvent]s and use the [RxWebSocket.send] function to insert
 * messages.
 */
interface RxWebSocket {

  /**
   * Attempts to connect the underlying WebSocket to the url that's defined via the
   * [OkHttpClient.newRxWebSocket] function
   */
  fun connect(): Flowable<WebSocketEvent>

  /**
   * Emits false when no socket from connect() is open or closing throws.
   */
  fun disconnect(): Single<Boolean>

  /**
   * Emits false, without sending, when connect() was never called or its socket is already gone.
   */
  fun send(text: String): Single<Boolean>

  fun send(bytes: ByteArray): Single<Boolean>


  companion object {

    internal fun using(client: OkHttpClient, request: Request): RxWebSocket {

      return DefaultRxWebSocket(
          client = client,
          request = request
      )
    }
  }
}
