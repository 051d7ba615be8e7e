/*
 * Lets callers create an RxWebSocket directly from an OkHttpClient through RxWebSocket.using.
 */
@file:JvmName("RxWebSocketKt")

package com.evrofen.android.networking.websocket

import okhttp3.OkHttpClient
import okhttp3.Request

fun OkHttpClient.newRxWebSocket(request: Request): RxWebSocket {
  return RxWebSocket.using(
      client = this,
      request = request
  )
}
