/*
 * Drives Retrofit with RxJavaEitherAdapterFactory against a MockWebServer that serves its queued
 * responses in order. For Either calls, a successful body is parsed into Right, an error with a
 * JSON message into Left with that message, and an error whose body is not JSON into Left("Server
 * Error"). Calls of other Rx types behave as with RxJava's own adapter.
 */
package com.evrofen.android.networking.retrofit.rx

import com.evrofen.android.client.MarketClient
import com.evrofen.android.client.MobileClient
import com.evrofen.android.client.request.MobileDeviceRegisterRequest
import com.evrofen.android.client.response.TickersResponse
import com.evrofen.android.networking.retrofit.ErrorResponse
import java.math.BigDecimal
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory
import unnamed.Either
import unnamed.JsonModule

class RxJavaEitherAdapterFactoryTest {
    private val server = MockWebServer()
    /**
     * The base URL is the mock server's root; the converter uses the app's ObjectMapper.
     */
    private val retrofit = Retrofit.Builder()
        .baseUrl(server.url("/"))
        .addCallAdapterFactory(RxJavaEitherAdapterFactory())
        .addConverterFactory(JacksonConverterFactory.create(JsonModule.provideObjectMapper()))
        .build()

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun successfulBodyIsRightAndErrorBodyIsLeft() {
        val market = retrofit.create(MarketClient::class.java)
        // Three responses, taken by the next three calls in order.
        server.enqueue(MockResponse().setBody("""{"data":[{"pair":"btcusd","last":"20000.5"}]}"""))
        server.enqueue(MockResponse().setResponseCode(401).setBody("""{"error":"Not signed in"}"""))
        server.enqueue(MockResponse().setResponseCode(502).setBody("<html>bad gateway</html>"))

        val tickers = market.tickers().blockingGet() as Either.Right<TickersResponse>
        // The string "20000.5" is parsed into a BigDecimal.
        assertEquals(BigDecimal("20000.5"), tickers.rightValue.data.single().last)
        // takeRequest gives the first request made, the first tickers call.
        assertEquals("/v1/markets/tickers", server.takeRequest().path)

        assertEquals(Either.Left(ErrorResponse("Not signed in")), market.tickers().blockingGet())
        // The HTML body has no message to read, so the fixed "Server Error".
        assertEquals(Either.Left(ErrorResponse("Server Error")), market.tickers().blockingGet())
    }

    @Test
    fun otherRxTypesAreAdaptedAsRxJavaDoes() {
        val mobile = retrofit.create(MobileClient::class.java)
        // config gets the 200 and register the 500.
        server.enqueue(MockResponse().setBody("""{"minVersion":{"android":"2.0.0"}}"""))
        server.enqueue(MockResponse().setResponseCode(500))

        assertEquals("2.0.0", mobile.config().blockingGet().minVersion.values.single())
        // blockingGet on a Completable returns its error instead of throwing, so the 500 can be
        // read as Retrofit's HttpException.
        val error = mobile.register(MobileDeviceRegisterRequest(deviceId = "d", token = "t")).blockingGet()
        assertEquals(500, (error as retrofit2.HttpException).code())
    }
}
