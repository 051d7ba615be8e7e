/*
 * Turns an OkHttp WebSocket into an Observable. Each subscription opens a new socket, and its
 * listener both forwards callbacks as WebSocketEvents and serves as the subscriber's Disposable.
 * The latest socket is kept in a shared reference so DefaultRxWebSocket can send or close through
 * it. Close and failure callbacks emit a Disconnected event and then an error, and are guarded so
 * the stream terminates at most once and stays silent after disposal.
 */
package com.evrofen.android.networking.websocket

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import okio.ByteString
import io.reactivex.disposables.Disposable
import io.reactivex.Observable
import io.reactivex.Observer
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

class WebSocketObservable(private val client: OkHttpClient,
                          private val request: Request) : Observable<WebSocketEvent>() {

  /**
   * Overwritten on every subscription and cleared by dispose, so it holds either the newest socket
   * or null.
   */
  internal var webSocket: AtomicReference<WebSocket> = AtomicReference(null)

  override fun subscribeActual(observer: Observer<in WebSocketEvent>) {

    val listener = Listener(observer)

    // Starts connecting at once; OkHttp then calls the listener's callbacks on its own threads.
    webSocket.set(client.newWebSocket(request, listener))

    observer.onSubscribe(listener)
  }

  internal inner class Listener(private val subscriber: Observer<in WebSocketEvent>)
    : WebSocketListener(), Disposable {

    private val unsubscribed = AtomicBoolean()

    private val terminated = AtomicBoolean()

    override fun onOpen(webSocket: WebSocket, response: Response) {
      subscriber.onNext(WebSocketEvent.Connected(webSocket, response))
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
      if (unsubscribed.get()) return
      subscriber.onNext(WebSocketEvent.TextMessage(webSocket, text))
    }

    override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
      if (unsubscribed.get()) return
      subscriber.onNext(WebSocketEvent.BinaryMessage(webSocket, bytes.toByteArray()))
    }

    override fun dispose() {
      if (unsubscribed.compareAndSet(false, true)) {
        // The compareAndSet makes repeated dispose calls close at most once, and getAndSet(null)
        // also stops later sends from reaching this socket.
        webSocket.getAndSet(null)?.close(1000, "Android disconnect")
      }
    }

    override fun isDisposed(): Boolean = unsubscribed.get()

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
      // The shared terminated flag lets only the first of onClosing, onClosed or onFailure emit
      // Disconnected and the error.
      if (unsubscribed.get() || !terminated.compareAndSet(false, true)) return

      val exception = ServerRequestedCloseException(code, reason)

      subscriber.onNext(WebSocketEvent.Disconnected(exception))
      subscriber.onError(exception)
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
      super.onClosing(webSocket, code, reason)
      // Replies to the server's close with normal code 1000 before any guard, so the closing
      // handshake is answered even after disposal.
      webSocket.close(1000, null)
      if (unsubscribed.get() || !terminated.compareAndSet(false, true)) return

      val exception = ServerRequestedCloseException(code, reason)

      subscriber.onNext(WebSocketEvent.Disconnected(exception))
      subscriber.onError(exception)
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
      if (unsubscribed.get() || !terminated.compareAndSet(false, true)) return
      if (response != null) {

        val exception = ServerHttpException(response)

        subscriber.onNext(WebSocketEvent.Disconnected(exception))
        subscriber.onError(exception)

      } else {

        subscriber.onNext(WebSocketEvent.Disconnected(t))
        subscriber.onError(t)
      }
    }
  }
}
