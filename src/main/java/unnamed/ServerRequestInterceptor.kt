package unnamed

import java.io.IOException
import java.net.ProtocolException

/** This is the last interceptor in the chain. It makes a network call to the server. */
class ServerRequestInterceptor(private val forWebSocket: Boolean) : Interceptor {
  @Throws(IOException::class)
  override fun intercept(chain: Interceptor.Chain): Response {
    val realChain = chain as RealInterceptorChain
    // Requires that an earlier interceptor already attached an exchange; otherwise this throws
    // NullPointerException.
    val exchange = realChain.exchange!!
    val request = realChain.request
    val requestBody = request.body
    // Taken before the headers are written, so the sent time includes sending the whole request.
    val sentRequestMillis = System.currentTimeMillis()
    val call = exchange.call
    val codec = exchange.codec
    val connection = exchange.connection

    try {
      codec.writeRequestHeaders(request)
    } catch (e: IOException) {
      // Every IO failure in this method goes to trackFailure first and is then rethrown unchanged.
      exchange.trackFailure(e)
      throw e
    }

    var responseBuilder: Response.Builder? = null
    if (HttpMethod.permitsRequestBody(request.method) && requestBody != null) {
      // If there's a "Expect: 100-continue" header on the request, wait for a "HTTP/1.1 100
      // Continue" response before transmitting the request body. If we don't get that, return
      // what we did get (such as a 4xx response) without ever transmitting the request body.
      if ("100-continue".equals(request.header("Expect"), ignoreCase = true)) {
        try {
          codec.flushRequest()
        } catch (e: IOException) {
          exchange.trackFailure(e)
          throw e
        }
        // A null builder means the server sent 100 Continue and the body should be written;
        // non-null means a final response arrived instead.
        responseBuilder = exchange.readResponseHeaders(expectContinue = true)
      }
      if (responseBuilder == null) {
        if (requestBody.isDuplex()) {
          // Duplex body: flush the headers before the body is written.
          try {
            codec.flushRequest()
          } catch (e: IOException) {
            exchange.trackFailure(e)
            throw e
          }
          requestBody.writeTo(exchange.createRequestBody(request, true).buffer())
        } else {
          // Write the request body if the "Expect: 100-continue" expectation was met.
          val bufferedRequestBody = exchange.createRequestBody(request, false).buffer()
          requestBody.writeTo(bufferedRequestBody)
          // Closing completes a non-duplex body; a duplex body's sink is left open so writing can
          // go on after this returns.
          bufferedRequestBody.close()
        }
      } else {
        // The body will never be sent, so the request side is marked done now.
        call.messageDone(exchange, true, false, null)
        if (connection.http2Connection == null) {
          // If the "Expect: 100-continue" expectation wasn't met, prevent the HTTP/1 connection
          // from being reused.
          codec.connection.noNewExchanges()
        }
      }
    } else {
      // No body to send: the request is done once its headers are written.
      call.messageDone(exchange, true, false, null)
    }

    // A duplex request is not finished here because its body may still be written.
    if (requestBody == null || !requestBody.isDuplex()) {
      try {
        codec.finishRequest()
      } catch (e: IOException) {
        exchange.trackFailure(e)
        throw e
      }
    }
    if (responseBuilder == null) {
      // With expectContinue false a builder is required; a null here throws NullPointerException.
      responseBuilder = exchange.readResponseHeaders(expectContinue = false)!!
    }
    responseBuilder.request = request
    responseBuilder.handshake = connection.handshake
    responseBuilder.sentRequestAtMillis = sentRequestMillis
    responseBuilder.receivedResponseAtMillis = System.currentTimeMillis()
    var response = responseBuilder.build()
    var code = response.code

    // Only one unsolicited 100 is absorbed; a second one would be handled below as the final
    // response.
    if (code == 100) {
      // Server sent a 100-continue even though we did not request one.
      // Try again to read the actual response status.
      responseBuilder = exchange.readResponseHeaders(expectContinue = false)!!
      responseBuilder.request = request
      responseBuilder.handshake = connection.handshake
      responseBuilder.sentRequestAtMillis = sentRequestMillis
      responseBuilder.receivedResponseAtMillis = System.currentTimeMillis()
      response = responseBuilder.build()
      code = response.code
    }

    response = if (forWebSocket && code == 101) {
      // Connection is upgrading; give the response an empty, non-null body.
      val builder = Response.Builder(response)
      builder.body = EMPTY_RESPONSE
      builder.build()
    } else {
      val builder = Response.Builder(response)
      val body = try {
        val contentType = response.header("Content-Type")
        val contentLength = codec.reportedContentLength(response)
        val rawSource = codec.openResponseBodySource(response)
        val source = exchange.ResponseBodySource(rawSource, contentLength)
        RealResponseBody(contentType, contentLength, source.buffer())
      } catch (e: IOException) {
        exchange.trackFailure(e)
        throw e
      }
      builder.body = body
      builder.build()
    }

    // A Connection: close from either side stops new exchanges on this connection, but this
    // response is still returned.
    if ("close".equals(response.request.header("Connection"), ignoreCase = true) ||
        "close".equals(response.header("Connection"), ignoreCase = true)) {
      codec.connection.noNewExchanges()
    }
    // 204 and 205 may carry no body: an unknown length (-1) or 0 passes, while for example a 204
    // with Content-Length 5 throws.
    if ((code == 204 || code == 205) && (response.body?.contentLength() ?: -1L) > 0L) {
      throw ProtocolException(
          "HTTP $code had non-zero Content-Length: ${response.body?.contentLength()}")
    }
    return response
  }
}
