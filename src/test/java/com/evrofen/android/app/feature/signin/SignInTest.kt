/*
 * Exercises each sign-in path against `app.server`: password, wrong password, TOTP two-factor,
 * fingerprint or PIN after sign-out, and the enter-code screen. `signInScreen` fills in the
 * sign-in screen and taps it. `twoFactor` completes the 2FA screen that sign-in started, then
 * hands its result back by hand through `receiveResult`. `signedOutFromTheAccountTab` leaves a
 * biometric prompt showing, and each biometric test decides that prompt's outcome. Codes come from
 * `Totp.code` on `SECRET` and the current clock, the secret the user was registered with.
 */
package com.evrofen.android.app.feature.signin

import android.app.Activity
import android.content.Intent
import android.hardware.biometrics.BiometricPrompt
import android.widget.Button
import com.evrofen.android.AppScreens
import com.evrofen.android.AppScreens.Companion.EMAIL
import com.evrofen.android.AppScreens.Companion.PASSWORD
import com.evrofen.android.R
import com.evrofen.android.app.feature.landing.LandingActivity
import com.evrofen.android.app.feature.main.MainActivity
import com.evrofen.android.app.feature.setting.security.pincode.verify_identity.VerifyPinCodeIdentityActivity
import com.evrofen.android.app.feature.signin.entercode.EnterCodeActivity
import com.evrofen.android.app.feature.signin.signin.SignInActivity
import com.evrofen.android.databinding.ActivityEnterCodeBinding
import com.evrofen.android.databinding.ActivityMainBinding
import com.evrofen.android.databinding.ActivitySignInBinding
import com.evrofen.android.databinding.ActivityTwoFactorAuthenticationBinding
import com.evrofen.android.databinding.ActivityVerifyPasscodeIdentityBinding
import com.jakewharton.processphoenix.ProcessPhoenix
import com.evrofen.stub.server.Totp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowBiometricPrompt

/** Signing in on the sign-in, 2FA code and enter-code screens, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SignInTest {
    private val app = AppScreens()

    @After
    fun tearDown() = app.close()


    /**
     * The binding is returned too, so a test can tap sign-in again on the same screen.
     */
    private fun signInScreen(email: String, password: String): Pair<SignInActivity, ActivitySignInBinding> {
        val screen = app.open(SignInActivity::class.java)
        val binding = ActivitySignInBinding.bind(app.root(screen))
        app.type(binding.emailEditText, email)
        app.type(binding.passwordEditText, password)
        app.tap(binding.signInButton)
        return screen to binding
    }

    /**
     * Checks only the intent that was started; `MainActivity` itself is never created.
     */
    private fun opensMain(from: Activity) =
        assertEquals(MainActivity::class.java.name, app.nextIntent(from).component?.className)

    @Test
    fun theRightPasswordOpensMainAndStoresTheSession() {
        app.server.addUser(EMAIL, PASSWORD)
        val (screen, _) = signInScreen(EMAIL, PASSWORD)
        opensMain(screen)
        // Exactly one session; a second would mean the sign-in ran twice.
        assertEquals(1, app.server.sessionCount(EMAIL))
        // The stored refresh token is what the fingerprint and PIN paths later reuse.
        assertNotNull(app.component.settingPreferencesProvider.get().refreshToken)
    }

    @Test
    fun aWrongPasswordShowsTheServersErrorAndStays() {
        app.server.addUser(EMAIL, PASSWORD)
        val (screen, _) = signInScreen(EMAIL, "wrong")
        app.shows(screen, "Wrong email or password")
        // The screen stays open rather than finishing on the error.
        assertFalse(screen.isFinishing)
        assertEquals(0, app.server.sessionCount(EMAIL))
    }

    /** Enters [code] on the 2FA screen that sign-in opened, and hands the code back to the sign-in screen. */
    private fun twoFactor(screen: SignInActivity, code: String) {
        // The 2FA screen's class is read from the started intent, and reusing that intent delivers
        // its extras.
        val intent = app.nextIntent(screen)
        val twoFa = app.open(Class.forName(intent.component!!.className) as Class<Activity>, intent)
        val twoFaBinding = ActivityTwoFactorAuthenticationBinding.bind(app.root(twoFa))
        app.type(twoFaBinding.pinEditText, code)
        app.tap(twoFaBinding.submitButton)
        // The lambda yields null until the 2FA screen is finishing, so the result is read only
        // after it is set.
        assertTrue(app.settle { twoFa.isFinishing.takeIf { it } })
        // Delivers the 2FA screen's result code and intent to sign-in with the original request
        // intent, as the platform would.
        shadowOf(screen).receiveResult(intent, shadowOf(twoFa).resultCode, shadowOf(twoFa).resultIntent)
    }

    @Test
    fun twoFactorSignInTakesTheTotpCodeAndRefusesAWrongOne() {
        app.server.addUser(EMAIL, PASSWORD, SECRET)
        val (screen, binding) = signInScreen(EMAIL, PASSWORD)
        // Shifts each digit by 5 mod 10, e.g. "123456" becomes "678901", so every digit is wrong
        // and the length stays the same.
        twoFactor(screen, code().map { '0' + (it - '0' + 5) % 10 }.joinToString(""))
        app.shows(screen, "Wrong two-factor code")
        // Tapping sign-in again starts a fresh 2FA screen for the second attempt.
        app.tap(binding.signInButton)
        twoFactor(screen, code())
        opensMain(screen)
        assertEquals(1, app.server.sessionCount(EMAIL))
    }

    /** Signed in with a PIN and biometrics on, the user signs out on the account tab; the sign-in screen it opens. */
    private fun signedOutFromTheAccountTab(): SignInActivity {
        app.signIn()
        // The PIN and biometrics are set so the sign-in screen offers the fingerprint button and
        // the PIN fallback has a known value.
        app.component.settingPreferencesProvider.get().run { pinCode = "1357"; setBiometricEnabled(true) }
        // Landing forwards the signed-in user to main, which `next` returns.
        val main = app.next(app.open(LandingActivity::class.java))
        val binding = ActivityMainBinding.bind(app.root(main))
        binding.bottomNavigationView.selectedItemId = R.id.navigationAccount
        // The lambda yields null until the account view is visible, so the sign-out button is
        // reached only after the tab shows.
        app.settle { binding.accountView.takeIf { it.isShown } }
        // Captured before sign-out so the server's refusal of it can be checked afterwards.
        val ended = app.component.storeProvider.get().accessToken!!
        val screen = app.next(main, binding.accountView.binding.signOutButton) as SignInActivity
        // Proves the sign-out ended the session on the server, not just on the device.
        assertFalse(app.serverAccepts(ended))
        app.tap(ActivitySignInBinding.bind(app.root(screen)).biometricButton)
        // The lambda yields null until a prompt exists; the callers then complete or cancel it.
        app.settle { ShadowBiometricPrompt.getCurrentPrompt() }
        return screen
    }

    /** Signed in again with a new session made from the refresh token that outlived the sign-out. */
    private fun signedInAgain() {
        // This call in the server's log shows the new session came from the stored refresh token,
        // not a password.
        assertTrue("POST /v1/user/session-token" in app.server.calls())
        assertEquals(EMAIL, app.component.storeProvider.get().user?.email)
        // The server accepts the freshly issued access token.
        assertTrue(app.serverAccepts(app.component.storeProvider.get().accessToken!!))
    }

    @Test
    fun afterSigningOutAFingerprintSignsInWithTheStoredRefreshToken() {
        val screen = signedOutFromTheAccountTab()
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        opensMain(screen)
        signedInAgain()
    }

    @Test
    fun afterSigningOutACancelledFingerprintLeadsToThePinWhichTakesOnlyTheRightOne() {
        val screen = signedOutFromTheAccountTab()
        // A user cancel, not a failed match, leads to the PIN screen.
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "Cancelled")
        val lock = app.next(screen)
        assertEquals(VerifyPinCodeIdentityActivity::class.java, lock.javaClass)
        val keyboard = ActivityVerifyPasscodeIdentityBinding.bind(app.root(lock)).passcodeKeyboard
        // Taps, for each digit, the keypad button whose text is that digit; `first` throws if no
        // such key exists.
        val enter = { pin: String -> pin.forEach { digit -> app.tap(keyboard.buttonViews.first { (it as? Button)?.text == digit.toString() }) } }
        enter("9999")
        // A wrong PIN shows the mismatch error and signs nothing in, as the next line checks.
        app.shows(lock, lock.getString(R.string.error_passcode_not_match))
        assertNull(app.component.storeProvider.get().accessToken)
        enter("1357")
        // The home tab, then the app restarts (Robolectric hands back the screens started, the latest first).
        assertEquals(ProcessPhoenix::class.java.name, app.nextIntent(lock).component?.className)
        assertEquals(MainActivity::class.java.name, app.nextIntent(lock).component?.className)
        signedInAgain()
    }

    @Test
    fun theEnterCodeScreenSignsInWithItsCode() {
        app.server.addUser(EMAIL, PASSWORD, SECRET)
        // The `Extra` carries the email and password that the entered code goes with.
        val intent = Intent(RuntimeEnvironment.getApplication(), EnterCodeActivity::class.java)
            .putExtra("extra_key", EnterCodeActivity.Extra(EMAIL, PASSWORD))
        val screen = app.open(EnterCodeActivity::class.java, intent)
        val binding = ActivityEnterCodeBinding.bind(app.root(screen))
        app.type(binding.codeEditText, code())
        app.tap(binding.submitButton)
        opensMain(screen)
        assertEquals(1, app.server.sessionCount(EMAIL))
    }

    /**
     * Computed at the moment of the call, so each use yields the code for the current time.
     */
    private fun code() = Totp.code(SECRET, System.currentTimeMillis())

    private companion object {
        // The same secret is registered on the server through `addUser`, so both sides derive the
        // same codes.
        const val SECRET = "JBFHX9CSUMMI2IFV"
    }
}
