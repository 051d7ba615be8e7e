package com.evrofen.android.client

import com.evrofen.android.client.request.UserSignInRequest
import com.evrofen.android.client.response.UserSignInResponse
import com.evrofen.android.networking.retrofit.ErrorResponse
import com.evrofen.android.networking.retrofit.rx.RxJavaEitherAdapterFactory
import com.evrofen.stub.server.ApiServer
import com.evrofen.stub.server.Totp
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory
import unnamed.Either
import unnamed.JsonModule

class UserClientTest {
    private val server = ApiServer().start()
    /**
     * Null until the test stores the token from a sign-in; read by the interceptor on every call.
     */
    private var token: String? = null
    /**
     * Status code of every response, in order.
     */
    private val statusCodes = mutableListOf<Int>()

    // Sends the stored token as the app's interceptor does, "Bearer null" included.
    private val client = OkHttpClient.Builder()
        .addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
                .also { statusCodes += it.code }
        }
        .build()
    /**
     * Errors come back as Left values, not thrown, so each answer can be compared directly.
     */
    private val users = Retrofit.Builder()
        .baseUrl(server.url)
        .client(client)
        .addCallAdapterFactory(RxJavaEitherAdapterFactory())
        .addConverterFactory(JacksonConverterFactory.create(JsonModule.provideObjectMapper()))
        .build()
        .create(UserClient::class.java)

    @After
    fun tearDown() = server.close()

    @Test
    fun signInChecksPasswordAndTwoFactorCodeAndGivesTheTokenThatMeNeeds() {
        server.addUser("ann@example.com", "right password")
        server.addUser("bob@example.com", "bob's password", totpSecret = SECRET)

        // No token stored yet: me is refused with 401.
        assertEquals(Either.Left(ErrorResponse("Not signed in")), users.me().blockingGet())
        assertEquals(401, statusCodes.last())

        val signIn = users.signIn(UserSignInRequest("ann@example.com", "right password")).blockingGet()
        // The cast fails the test if the sign-in was refused; from here on every request carries
        // this token.
        token = (signIn as Either.Right<UserSignInResponse>).rightValue.apiKey.accessToken
        val me = users.me().blockingGet() as Either.Right<UserSignInResponse>
        assertEquals("ann@example.com", me.rightValue.apiKey.user.email)
        // me hands back the same token it was called with.
        assertEquals(token, me.rightValue.apiKey.accessToken)

        assertEquals(
            Either.Left(ErrorResponse("Wrong email or password")),
            users.signIn(UserSignInRequest("ann@example.com", "wrong password")).blockingGet(),
        )
        // Without a code the answer carries code "106", on which sign-in asks for the code.
        val missing = users.signIn(UserSignInRequest("bob@example.com", "bob's password")).blockingGet()
        assertEquals("106", (missing as Either.Left<ErrorResponse>).leftValue.errorCode)
        // Read through the smart cast made by the assertion above.
        assertEquals(401, missing.leftValue.statusCode)
        val code = Totp.code(SECRET, System.currentTimeMillis())
        // Shifts the right code by half the range and wraps it, so it always differs and stays six
        // digits: "012345" becomes "512345".
        val wrongCode = ((code.toInt() + 500_000) % 1_000_000).toString().padStart(6, '0')
        assertEquals(
            Either.Left(ErrorResponse("Wrong two-factor code")),
            users.signIn(UserSignInRequest("bob@example.com", "bob's password", wrongCode)).blockingGet(),
        )
        // The right code from the same secret is accepted.
        assertTrue(users.signIn(UserSignInRequest("bob@example.com", "bob's password", code)).blockingGet() is Either.Right)
    }

    private companion object {
        /**
         * Seeds bob's two-factor and every code made in the test.
         */
        const val SECRET = "JBFHX9CSUMMI2IFV"
    }
}
