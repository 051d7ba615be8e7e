/*
 * Checks the auth interceptor inside the real HTTP client that NetworkModule builds, against a
 * MockWebServer. The interceptor reads the access token from the user preferences and the device
 * id from its own store, adds them as headers on every request and publishes every response on its
 * responses stream. The tests read what the server received with takeRequest, which returns
 * requests in the order they were sent. setUp sets the server property before it makes the
 * environment, so the client points at the mock server.
 */
package unnamed

import android.app.Application
import android.content.Context
import com.evrofen.android.client.environment.Environment
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthSessionInterceptorTest {
    private val server = MockWebServer()
    private val context: Context = RuntimeEnvironment.getApplication()
    private val mapper = JsonModule.provideObjectMapper()
    /**
     * User preferences and device info each get their own plain store under a different name.
     */
    private val preferences = UserPreferencesImpl(EncryptedPrefsStore.createPlain(context, "sp_user", mapper))
    private val device = DeviceInfoProvider(context, EncryptedPrefsStore.createPlain(context, "sp_device", mapper))
    private val interceptor = AuthSessionInterceptor(preferences, device)
    private lateinit var client: OkHttpClient

    @Before
    fun setUp() {
        // server.url("/") ends in a slash, which is trimmed so the property holds the bare base
        // URL.
        System.setProperty(Environment.SERVER_PROPERTY, server.url("/").toString().trimEnd('/'))
        val environment = NetworkModule.provideEnvironment(preferences)
        val logging = NetworkModule.provideLoggingInterceptor()
        client = NetworkModule.provideHttpClient(logging, NetworkModule.provideDebugInterceptor(context), interceptor, environment)
    }

    @After
    fun tearDown() {
        System.clearProperty(Environment.SERVER_PROPERTY)
        server.shutdown()
    }

    @Test
    fun signsEachRequestAndPublishesEachResponse() {
        preferences.accessToken = "token-1"
        // Subscribed before the call is made, so the response it publishes is captured.
        val responses = interceptor.responses().test()
        // A 401 still reaches the responses stream, so failed responses are published as well as
        // good ones.
        server.enqueue(MockResponse().setResponseCode(401).setBody("{}"))
        // The mock server answers with the queued response whatever the path, so the logo call
        // serves only to send one signed request.
        val assets = ClientModule.provideAssetClient(NetworkModule.provideApiService(Environment.PRODUCTION, mapper, client))

        assertEquals(401, assets.logo().blockingGet().code())

        val request = server.takeRequest()
        assertEquals("Bearer token-1", request.getHeader("Authorization"))
        // The device id is made once and kept, so every request carries the same one.
        val names = request.headers.names()
        // Header names are matched by suffix or prefix; both id headers carry the same device.id.
        assertEquals(device.id, request.getHeader(names.single { it.endsWith("-channel-id") }))
        assertEquals(device.id, request.getHeader(names.single { it.endsWith("-socket-id") }))
        assertEquals("android", request.getHeader(names.single { it.startsWith("x-") && it.endsWith("-client") }))
        assertEquals(listOf(401), responses.values().map { it.code })
    }

    @Test
    fun slaterIdFromTheLogoIsSentWhenTheUserIsCreated() {
        // The three queued responses are used in order: the first post, then the logo call, whose
        // response carries the slater-id header, then the second post.
        server.enqueue(MockResponse().setBody("{}"))
        server.enqueue(MockResponse().setHeader("slater-id", "s-42").setBody("{}"))
        server.enqueue(MockResponse().setBody("{}"))

        val assets = ClientModule.provideAssetClient(NetworkModule.provideApiService(Environment.PRODUCTION, mapper, client))
        post("/v1/user")
        assets.logo().blockingGet()
        post("/v1/user")

        // The first user post is sent before any slater-id has been seen, the logo request is
        // discarded, and the second post carries the id taken from the logo response.
        assertNull(server.takeRequest().getHeader("slater-id"))
        server.takeRequest()
        assertEquals("s-42", server.takeRequest().getHeader("slater-id"))
    }


    /**
     * Sends a blocking JSON POST through the same client so the interceptor applies, and closes
     * the response to release the connection.
     */
    private fun post(path: String) = client.newCall(
        Request.Builder().url(server.url(path)).post("{}".toRequestBody("application/json".toMediaType())).build()
    ).execute().close()
}
