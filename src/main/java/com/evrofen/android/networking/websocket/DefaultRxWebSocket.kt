/*
 * Adapts WebSocketObservable to the RxWebSocket contract: connect builds a new observable, stores
 * it, and exposes its events as a Flowable that keeps only the newest event when the consumer
 * lags. send and disconnect act on the socket held by the most recently stored observable.
 */
package com.evrofen.android.networking.websocket

import io.reactivex.BackpressureStrategy
import okio.ByteString
import io.reactivex.Flowable
import unnamed.Logger
import okhttp3.OkHttpClient
import okhttp3.Request
import io.reactivex.Single

internal class DefaultRxWebSocket(
  private val client: OkHttpClient,
  private val request: Request
) : RxWebSocket {

  private var observable: WebSocketObservable? = null

  override fun send(text: String): Single<Boolean> = Single.fromCallable {
    // Resolves to false when connect was never called or nobody has subscribed yet, since the
    // socket reference is only filled on subscription.
    observable?.webSocket?.get()?.send(text) ?: false
  }

  override fun send(bytes: ByteArray): Single<Boolean> = Single.fromCallable {
    observable?.webSocket?.get()?.send(ByteString.of(*bytes)) ?: false
  }

  override fun connect(): Flowable<WebSocketEvent> = WebSocketObservable(client, request)
    .also { observable = it }
    .toFlowable(BackpressureStrategy.LATEST)
    // Log just before attempting a connection (this happens if at least 1 observer subscribes)
    .doOnSubscribe { Logger.log("ws is about to connect()") }

  override fun disconnect(): Single<Boolean> = Single.fromCallable {
    try {
      return@fromCallable observable?.webSocket?.get()?.close(1000, "Android disconnect") ?: false
    } catch (e: Exception) {
      Logger.logException(e)
    }
    return@fromCallable false
  }
  .doOnSubscribe { Logger.log("ws is about to disconnect()") }
}
