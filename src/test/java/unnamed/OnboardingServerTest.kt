/*
 * Runs the app's sign-up, phone confirmation, password reset, identity submission and resend-link
 * presenter under Robolectric against a local ApiServer. The property naming the server's URL is
 * set before the application is first requested, and the account repository, preferences and
 * identity manager all come from that one component. Every call blocks with a ten-second timeout.
 * The server's own records (codes sent, reset links, uploaded files) are read back to check what
 * the app actually sent. Teardown stops the websocket manager, closes the server and clears the
 * property, in that order.
 */
package unnamed

import android.content.Intent
import android.os.Looper
import com.evrofen.android.Main
import com.evrofen.android.R
import com.evrofen.android.app.feature.signin.resendlink.ResendLinkActivity
import com.evrofen.android.app.feature.signin.resendlink.ResendLinkPresenter
import com.evrofen.android.client.environment.Environment
import com.evrofen.android.client.model.VerificationDocType
import com.evrofen.android.client.request.TemporaryIdentity
import com.evrofen.android.client.request.Verification
import com.evrofen.android.client.response.IdentityRequirement
import com.evrofen.android.client.response.IndividualIdentityResponse
import com.evrofen.android.client.response.PublicIndividualIdentity
import com.evrofen.stub.keystore.AndroidKeyStoreStandIn
import com.evrofen.stub.server.ApiServer
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The onboarding and sign-in jobs through the app's managers (its own DI) against the stand-in
 * server: sign-up, the phone code, the password reset by the e-mail's token and the identity
 * submission with its photos.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class OnboardingServerTest {
    /**
     * Started when the class is constructed, and JUnit builds a new instance for each test method,
     * so every test gets a fresh server with no users.
     */
    private val server = ApiServer().start()

    private lateinit var userPreferences: UserPreferences
    private lateinit var user: AccountRepository
    private lateinit var identity: IdentityManager

    @Before
    fun setUp() {
        // Set before the first getApplication call; with lazy loading that call is what creates
        // the application, so anything the app reads while starting already sees this URL.
        System.setProperty(Environment.SERVER_PROPERTY, server.url)
        // Installed before the component is fetched on the next line, so the component's providers
        // are built with the keystore replacement already in place.
        AndroidKeyStoreStandIn.install()
        // The application's component is cast to AppComponent to reach the providers; the same
        // cast is repeated in component() for teardown and the presenter test.
        val component = (RuntimeEnvironment.getApplication() as Main).component as AppComponent
        userPreferences = component.storeProvider.get()
        user = component.userRepositoryProvider.get() as AccountRepository
        identity = component.identityManagerProvider.get()
    }

    @After
    fun tearDown() {
        // The websocket manager is stopped while the server is still open, and only then is the
        // server closed.
        component().webSocketManagerProvider.get().stop()
        server.close()
        System.clearProperty(Environment.SERVER_PROPERTY)
    }

    private fun component() = (RuntimeEnvironment.getApplication() as Main).component as AppComponent

    /**
     * The timeout makes a call that never answers fail the test with a TimeoutException instead of
     * blocking it; blockingGet rethrows any error the Single ends with.
     */
    private fun <T> io.reactivex.Single<T>.get(): T = timeout(10, TimeUnit.SECONDS).blockingGet()

    /**
     * Returns the Either from register, because run yields its last expression. The wait polls
     * every 50 ms for at most 10 s, and register is called even if the client never appears.
     */
    private fun signUp(email: String) = run {
        // Sign-up waits for the reCAPTCHA client, which the repository makes when it starts.
        val deadline = System.currentTimeMillis() + 10_000
        while (user.recaptchaClient.get() == null && System.currentTimeMillis() < deadline) Thread.sleep(50)
        user.register(
            Verification(
                email = email, firstName = "Ann", lastName = "Lee", password = PASSWORD, confirmPassword = PASSWORD,
                phoneNumber = "2025550123",
            ),
        ).get()
    }

    @Test
    fun aSignUpIsSignedInAndConfirmsThePhoneWithTheCodeTheServerSent() {
        // The first sign-up succeeds and leaves an access token in the preferences. The repeat
        // with the upper-cased address is then refused, so the server matches e-mails without
        // regard to case.
        assertTrue(signUp(EMAIL).isRight)
        assertNotNull(userPreferences.accessToken)
        // The e-mail is taken now.
        assertEquals("An account with this email already exists", signUp(EMAIL.uppercase()).let { (it as Either.Left).leftValue.error })

        // The token from sendVerification ties the confirmation to this send. A wrong code gives
        // Left, and the code the server recorded for this e-mail's "phone" channel gives Right.
        val token = user.sendVerification(VerificationChannel.PHONE).get().rightOrNull()!!.token
        assertTrue(user.confirm(VerificationChannel.PHONE, token, "wrong").get().isLeft)
        assertTrue(user.confirm(VerificationChannel.PHONE, token, server.signIn.sentCode(EMAIL, "phone")!!).get().isRight)

        // After confirmation the server no longer lists phone confirmation among the identity's
        // requirements, and a further send is refused with the message below.
        val requirements = identity.current().get().rightOrNull()!!.requirements
        assertTrue(IdentityRequirement.PHONE_NUMBER_CONFIRMATION_REQUIRED !in requirements)
        // The text the phone screen takes for an already verified phone.
        assertEquals(
            "phone number has already been confirmed",
            user.sendVerification(VerificationChannel.PHONE).get().let { (it as Either.Left).leftValue.error },
        )
    }

    @Test
    fun theResetEmailsTokenSetsTheNewPasswordOnce() {
        // The user is created directly on the server, so this test does no sign-up.
        server.addUser(EMAIL, PASSWORD)
        // sendResetPassword is a Completable, so it is awaited with the same timeout rather than
        // going through the Single helper.
        user.sendResetPassword(EMAIL).timeout(10, TimeUnit.SECONDS).blockingAwait()
        // The link's last segment is the token, as the resend-link screen reads it.
        val token = server.signIn.resetLink(EMAIL)!!.substringAfterLast("/")

        // The token works only once: the second reset is refused, and afterwards only the first
        // new password signs in.
        assertTrue(user.resetPassword(token, "new password").get().isRight)
        assertTrue(user.resetPassword(token, "other password").get().isLeft)
        assertTrue(user.signIn(EMAIL, PASSWORD, null).get().isLeft)
        assertTrue(user.signIn(EMAIL, "new password", null).get().isRight)
    }

    @Test
    fun anIdentityWithBothPhotosUploadedMeetsItsRequirements() {
        // The server starts this user with four open requirements at compliance level 0. The
        // submission below has to clear all of them.
        val added = server.addUser(EMAIL, PASSWORD)
        server.setIdentity(
            EMAIL,
            IndividualIdentityResponse(
                requirements = listOf(
                    IdentityRequirement.ADDRESS_REQUIRED,
                    IdentityRequirement.ID_REQUIRED,
                    IdentityRequirement.ID_UPLOAD_REQUIRED,
                    IdentityRequirement.POR_UPLOAD_REQUIRED,
                ),
                identity = PublicIndividualIdentity(id = added.id, email = EMAIL, firstName = "Ann", lastName = "Lee", complianceLevel = 0),
            ),
        )
        assertTrue(user.signIn(EMAIL, PASSWORD, null).get().isRight)
        // The two files hold different bytes (three and two of them), so each upload can be
        // matched to its document type.
        val passport = File.createTempFile("passport", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val proof = File.createTempFile("proof", ".jpg").apply { writeBytes(byteArrayOf(4, 5)) }

        val result = identity.submitIdentity(
            TemporaryIdentity(
                addressCountryCode = "GB", address = "1 High St", city = "York", zipCode = "YO1 7HH", passport = "X1234567",
                passportPhotoUri = "file://${passport.path}", proofPhotoUri = "file://${proof.path}",
            ),
        ).get()

        // Every requirement is cleared. The passport photo's bytes arrive under PASSPORT and the
        // proof photo's bytes arrive under INDIVIDUAL_ADDRESS.
        assertEquals(emptyList<IdentityRequirement>(), result.rightOrNull()!!.requirements)
        val uploads = server.signIn.uploads(EMAIL)
        assertEquals(listOf<Byte>(1, 2, 3), uploads.getValue(VerificationDocType.PASSPORT).toList())
        assertEquals(listOf<Byte>(4, 5), uploads.getValue(VerificationDocType.INDIVIDUAL_ADDRESS).toList())
    }

    @Test
    fun aResendSendsAnotherResetEmailAndSaysSo() {
        server.addUser(EMAIL, PASSWORD)
        // A hand-made view drives the presenter. Resend clicks come from this subject and done
        // never emits. requestScope never completes, so the binding stays alive for the whole
        // test.
        val clicks = PublishSubject.create<Unit>()
        val rendered = ArrayList<ResendLinkState>()
        val renderer = object : ResendLinkView {
            override val resendClicks: Observable<Unit> = clicks
            override val doneClicks: Observable<Unit> = Observable.never()
            override fun render(state: ResendLinkState) {
                rendered += state
            }
            override fun requestScope(): CompletableSource = Completable.never()
        }
        val app = RuntimeEnvironment.getApplication()
        // The presenter reads the e-mail from the "extra_key" extra and navigates through an
        // activity built by Robolectric.
        ResendLinkPresenter(
            Intent().putExtra("extra_key", ResendLinkActivity.Extra(EMAIL)),
            ActivityNavigator(Robolectric.buildActivity(ResendLinkActivity::class.java).get()),
            app, user, userPreferences, component().segmentAnalyticsProvider.get(),
        ).bind(renderer)

        clicks.onNext(Unit)
        val message = app.getString(R.string.onboarding_verify_email_sent, EMAIL)
        // Idles the main looper so that renders posted to it run, then sleeps 20 ms, until a state
        // carries the sent message or 10 s pass.
        val deadline = System.currentTimeMillis() + 10_000
        while (rendered.none { it.message == message } && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // The last rendered state shows the message, and the server holds a reset link for the
        // address, so a resend triggers the reset e-mail.
        assertEquals(message, rendered.last().message)
        assertNotNull(server.signIn.resetLink(EMAIL))
    }

    private companion object {
        const val EMAIL = "ann@example.com"
        const val PASSWORD = "right password"
    }
}
