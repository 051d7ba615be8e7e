package unnamed

import com.evrofen.android.client.model.Platform
import com.evrofen.android.networking.retrofit.rx.RxJavaEitherAdapterFactory
import com.evrofen.stub.server.ApiServer
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory

class ForceUpdateUseCaseTest {
    private val server = ApiServer().start()
    private val mobile = ClientModule.provideMobileClient(
        Retrofit.Builder()
            .baseUrl(server.url)
            .addCallAdapterFactory(RxJavaEitherAdapterFactory())
            .addConverterFactory(JacksonConverterFactory.create(JsonModule.provideObjectMapper()))
            .build()
    )

    @After
    fun tearDown() = server.close()

    // DeviceManager reports "<versionName> - <versionCode>".
    private fun forced(appVersion: String) = ForceUpdateUseCase(mobile, object : DeviceManager {
        override val id = "device-1"
        override val version = appVersion
    }).isUpdateForced().blockingGet()

    @Test
    fun onlyAnAppOlderThanTheServersMinimumAndroidVersionIsForcedAndErrorsMeanNoUpdate() {
        // With no minimum set on the server, no update is forced.
        assertFalse(forced("1.0.0 - 10"))

        server.setMinVersion(Platform.IOS, "99.0.0")
        // A minimum set for iOS does not apply to Android.
        assertFalse(forced("1.0.0 - 10"))

        server.setMinVersion(Platform.ANDROID, "99.0.0")
        // 98.9.12 is below the Android minimum of 99.0.0, so the update is forced; 99.0.0 equals
        // the minimum and 100.0.0 is above it, so neither is forced.
        assertTrue(forced("98.9.12 - 10"))
        assertFalse(forced("99.0.0 - 11"))
        assertFalse(forced("100.0.0 - 12"))

        // With the server closed the call fails, and a failure gives false instead of an error.
        server.close()
        assertFalse(forced("1.0.0 - 10"))
    }
}
