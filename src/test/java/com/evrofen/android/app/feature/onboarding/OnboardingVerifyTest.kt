/*
 * Drives the onboarding verification screens in Robolectric against app.server. Each test first
 * sets the user's state on the server: signed in, and for the phone and identity tests a given
 * list of identity requirements. It then opens a screen through the navigator of a
 * GetStartedActivity host, types or picks input, and checks two things: the activity started next
 * and what the server recorded. Codes the screens cause the server to send are read back from
 * app.server.signIn rather than predicted. All helpers share the one AppScreens instance, which is
 * closed after every test.
 */
package com.evrofen.android.app.feature.onboarding

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import com.evrofen.android.app.feature.main.MainActivity
import com.evrofen.android.app.feature.photoview.PhotoViewActivity
import com.evrofen.android.client.model.IdentityStatus
import com.evrofen.android.client.model.VerificationDocType.INDIVIDUAL_ADDRESS
import com.evrofen.android.client.model.VerificationDocType.PASSPORT
import com.evrofen.android.client.response.IdentityRequirement.ACCOUNT_PURPOSE_REQUIRED
import com.evrofen.android.client.response.IdentityRequirement.ADDRESS_REQUIRED
import com.evrofen.android.client.response.IdentityRequirement.ID_REQUIRED
import com.evrofen.android.client.response.IdentityRequirement.ID_UPLOAD_REQUIRED
import com.evrofen.android.client.response.IdentityRequirement.POR_UPLOAD_REQUIRED
import com.evrofen.android.databinding.ActivityPhotoViewBinding
import com.evrofen.android.databinding.ActivityVerifyAccountBinding
import java.io.File
import java.util.Base64
import org.junit.Assert.assertNotNull
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import com.evrofen.android.AppScreens
import com.evrofen.android.AppScreens.Companion.EMAIL
import com.evrofen.android.app.core.AbstractActivity
import com.evrofen.android.app.feature.onboarding.getstarted.GetStartedActivity
import com.evrofen.android.app.feature.onboarding.verifyaccount.VerifyAccountActivity
import com.evrofen.android.app.feature.onboarding.verifyphone.VerifyPhoneActivity
import com.evrofen.android.client.response.IdentityRequirement
import com.evrofen.android.client.response.IndividualIdentityResponse
import com.evrofen.android.databinding.ActivityVerifyEmailBinding
import com.evrofen.android.databinding.ActivityVerifyPhoneBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import unnamed.AppNavigator

/** The onboarding's verification steps as a signed-up user meets them, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class OnboardingVerifyTest {
    /**
     * Every helper goes through this one instance: opening screens, typing, tapping, waiting and
     * the server's records.
     */
    private val app = AppScreens()

    /**
     * Runs after each test, whether it passed or failed, so nothing opened by one test reaches the
     * next.
     */
    @After
    fun tearDown() = app.close()

    /** The screen the app's navigator opens with [call]. */
    private fun via(call: AppNavigator.() -> Unit): Activity {
        // GetStartedActivity only serves as a host whose notifier is called; the screen under test
        // is whatever that call starts, taken by app.next.
        val host = app.open(GetStartedActivity::class.java)
        (host as AbstractActivity).notifier.call()
        return app.next(host)
    }

    /**
     * Binds the screen's generated view binding to the root view app.root gives for the activity.
     */
    private fun <T> binding(activity: Activity, bind: (android.view.View) -> T): T =
        bind(app.root(activity))

    /**
     * Taps [button] until [done] gives something: the code sent as the screen opened may reach
     * the server before its token reaches the screen, which drops taps until then.
     */
    private fun <T : Any> tapUntil(button: View, done: () -> T?): T {
        // Up to 20 taps, each followed by up to 10 checks 100 ms apart, so the helper gives up
        // after roughly 20 s (20 × 10 × 100 ms) of waiting.
        repeat(20) {
            app.tap(button)
            repeat(10) {
                // Idling the main looper first lets results posted after the tap reach the views
                // before done looks at them.
                ShadowLooper.idleMainLooper()
                // The first non-null result returns from tapUntil itself, leaving both repeat
                // loops.
                done()?.let { return it }
                Thread.sleep(100)
            }
        }
        // Reached only when all 200 checks yielded null.
        throw AssertionError("nothing came of the taps")
    }

    /** A signed-in user whose phone is still to be confirmed. */
    private fun signedUp(phone: String = "+12025550143") {
        // The identity is read after signIn, because setIdentity below keeps all of its fields
        // except the phone number, which copy replaces.
        app.signIn()
        val identity = app.server.signIn.identity(EMAIL)
        app.server.setIdentity(EMAIL, IndividualIdentityResponse(
            requirements = listOf(IdentityRequirement.PHONE_NUMBER_CONFIRMATION_REQUIRED, IdentityRequirement.ADDRESS_REQUIRED),
            identity = identity.identity.copy(phoneNumber = phone)))
    }

    @Test
    fun theEmailCodeTheServerSentVerifiesTheEmailAndResendSendsAnother() {
        // A plain signed-in user, with no identity requirements set by the test.
        app.signIn()
        val screen = via { showVerifyEmail(EMAIL) }
        val view = binding(screen, ActivityVerifyEmailBinding::bind)
        app.shows(screen, EMAIL)
        // The screen sends a code as it opens; app.settle returns it once the server has recorded
        // one for the email channel.
        val first = app.settle { app.server.signIn.sentCode(EMAIL, "email") }
        app.tap(view.resendButton)
        app.shows(screen, "A new code has been sent to $EMAIL")
        // takeIf drops the first code, so the value returned is the one the resend produced, not
        // the old one still stored.
        val second = app.settle { app.server.signIn.sentCode(EMAIL, "email")?.takeIf { it != first } }
        app.type(view.emailEditText, second)
        // tapForNext gives the intent started by the tap; a right code leads on to the phone
        // screen.
        assertEquals(VerifyPhoneActivity::class.java.name, app.tapForNext(screen, view.continueButton).component?.className)
        // emailVerified is numeric: 1 once the code has been accepted, 0 before.
        assertEquals(1, app.server.signIn.user(EMAIL).emailVerified)
    }

    @Test
    fun aWrongEmailCodeShowsTheServersErrorAndTheScreenStays() {
        app.signIn()
        val screen = via { showVerifyEmail(EMAIL) }
        val view = binding(screen, ActivityVerifyEmailBinding::bind)
        val code = app.settle { app.server.signIn.sentCode(EMAIL, "email") }
        // Picks a code sure to differ from the real one: "000000", or "111111" when that happens
        // to be the code sent.
        app.type(view.emailEditText, if (code == "000000") "111111" else "000000")
        // The check gives true or null, so polling goes on until the server's error text appears
        // among the screen's texts.
        tapUntil(view.continueButton) { app.texts(screen).any { "Wrong code" in it }.takeIf { it } }
        // A refused code must neither finish the screen nor mark the email verified.
        assertFalse(screen.isFinishing)
        assertEquals(0, app.server.signIn.user(EMAIL).emailVerified)
    }

    @Test
    fun theSmsCodeConfirmsThePhoneAndIdentityVerificationFollows() {
        // The server now requires phone confirmation and an address, with the default number
        // stored.
        signedUp()
        val screen = via { showVerifyPhone("+12025550143") }
        val view = binding(screen, ActivityVerifyPhoneBinding::bind)
        app.shows(screen, "+12025550143")
        app.type(view.smsEditText, app.settle { app.server.signIn.sentCode(EMAIL, "phone") })
        // nextStartedActivity stays null until the screen starts something, so the taps stop at
        // the first intent.
        val next = tapUntil(view.continueButton) { shadowOf(screen).nextStartedActivity }
        assertEquals(VerifyAccountActivity::class.java.name, next.component?.className)
        // The server's identity must record the phone as confirmed, not just the screen moving on.
        assertTrue(app.server.signIn.identity(EMAIL).identity.phoneNumberConfirmed)
    }

    @Test
    fun aWrongNumberIsChangedAndItsNewCodeConfirmsIt() {
        // The stored number differs from the one typed later, so the change is visible on the
        // server.
        signedUp("+12025550100")
        val screen = via { showVerifyPhone("+12025550100") }
        val view = binding(screen, ActivityVerifyPhoneBinding::bind)
        // The code sent to the old number is kept only so the later read can skip it.
        val oldCode = app.settle { app.server.signIn.sentCode(EMAIL, "phone") }
        app.tap(view.wrongNumberButton)
        // Typed without a country prefix; the check below compares only the last ten digits of
        // what was stored.
        app.type(view.phoneNumberEditText, "2025550143")
        app.tap(view.continueButton)
        // The new number is stored, then a code is sent to it.
        app.shows(screen, "New SMS code has been sent to your phone number")
        // Digits only, last ten: "+1 202…" and "2025550143" both reduce to the same ten digits, so
        // stored formatting does not matter.
        assertEquals("2025550143", app.server.signIn.identity(EMAIL).identity.phoneNumber?.filter(Char::isDigit)?.takeLast(10))
        // Waits for a code different from the old one, i.e. the one sent to the new number.
        val code = app.settle { app.server.signIn.sentCode(EMAIL, "phone")?.takeIf { it != oldCode } }
        app.type(view.smsEditText, code)
        assertEquals(VerifyAccountActivity::class.java.name, app.tapForNext(screen, view.continueButton).component?.className)
        assertTrue(app.server.signIn.identity(EMAIL).identity.phoneNumberConfirmed)
    }

    /** A signed-in user whose identity still needs the form and both photos. */
    private fun unverified() {
        // Status PENDING with five requirements: the address form, account purpose, ID number and
        // both uploads; the rest of the identity stays as the server had it.
        app.signIn()
        app.server.setIdentity(EMAIL, IndividualIdentityResponse(IdentityStatus.PENDING,
            listOf(ADDRESS_REQUIRED, ACCOUNT_PURPOSE_REQUIRED, ID_REQUIRED, ID_UPLOAD_REQUIRED, POR_UPLOAD_REQUIRED),
            app.server.signIn.identity(EMAIL).identity))
    }

    /** A small PNG file (its name follows the image data) as the gallery hands it back. */
    private fun photo(name: String): Uri = Uri.fromFile(File.createTempFile(name, ".png").apply {
        // The name's bytes follow the PNG data, so each upload can later be told apart by how its
        // bytes end.
        writeBytes(Base64.getDecoder().decode(PNG) + name.toByteArray())
        // The temporary file is removed when the JVM exits.
        deleteOnExit()
    })

    /** Taps [button], which opens the gallery, and hands [uri] back as the picked photo. */
    private fun pick(screen: Activity, button: View, uri: Uri) {
        // Tapping the button must start an ACTION_PICK intent, which is checked before answering
        // it.
        val gallery = app.tapForNext(screen, button)
        assertEquals(Intent.ACTION_PICK, gallery.action)
        // Robolectric delivers RESULT_OK with the URI as data, as the gallery would return it;
        // idling the looper lets the screen handle it.
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, Intent().setData(uri))
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun theIdentityFormAndBothPhotosMeetTheServersRequirementsAndHomeShows() {
        unverified()
        val screen = via { showVerifyAccount() }
        val view = binding(screen, ActivityVerifyAccountBinding::bind)
        // Waits for the passport upload section to be shown before filling in the form.
        app.settle { view.passportUploadLinearLayout.takeIf { it.isShown } }
        app.type(view.purposeAutoCompleteTextView, "Trading")
        // The country is typed by name; the server is later expected to hold the two-letter code
        // "DE".
        app.type(view.countryAutoCompleteTextView, "Germany")
        app.type(view.addressEditText, "Hauptstrasse 1")
        app.type(view.cityEditText, "Berlin")
        app.type(view.provinceEditText, "Berlin")
        app.type(view.zipCodeEditText, "10115")
        app.type(view.passportEditText, "C01X00T47")
        pick(screen, view.passportSelectPhotoButton, photo("passport"))
        pick(screen, view.proofSelectPhotoButton, photo("proof"))
        app.tap(view.continueButton)
        // Submitting with everything filled in leads to the home screen.
        assertEquals(MainActivity::class.java.name, app.nextIntent(screen).component?.className)
        val identity = app.server.signIn.identity(EMAIL)
        // The server's identity moves from PENDING to APPROVED once the form and both uploads
        // arrive.
        assertEquals(IdentityStatus.APPROVED, identity.status)
        assertEquals(listOf("Hauptstrasse 1", "Berlin", "10115", "DE"), identity.identity.run { listOf(street1, city, postalCode, countryCode) })
        val uploads = app.server.signIn.uploads(EMAIL)
        // Uploads are keyed by document type; exactly the passport and the proof of address must
        // be there.
        assertEquals(setOf(PASSPORT, INDIVIDUAL_ADDRESS), uploads.keys)
        // The trailing name bytes written by photo show that each picked file went to its own
        // document type.
        assertTrue(String(uploads.getValue(PASSPORT)).endsWith("passport") && String(uploads.getValue(INDIVIDUAL_ADDRESS)).endsWith("proof"))
    }

    @Test
    fun aChosenPhotoOpensFullScreen() {
        unverified()
        val screen = via { showVerifyAccount() }
        val view = binding(screen, ActivityVerifyAccountBinding::bind)
        val passport = photo("passport")
        pick(screen, view.passportSelectPhotoButton, passport)
        // Tapping the chosen photo's image view starts the next activity, which is expected to be
        // the full-screen viewer.
        val photoView = app.next(screen, view.passportImageView)
        assertEquals(PhotoViewActivity::class.java, photoView.javaClass)
        // The viewer receives the same file URI that was picked.
        assertEquals(passport, photoView.intent.data)
        // A non-null drawable shows the viewer actually loaded the image from that URI.
        assertNotNull(binding(photoView, ActivityPhotoViewBinding::bind).photoView.drawable)
    }

    /**
     * PNG holds the Base64 bytes that photo decodes into each temporary file.
     */
    private companion object {
        /** A 1x1 PNG. */
        const val PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg=="
    }
}
