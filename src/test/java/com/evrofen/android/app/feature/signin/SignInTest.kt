package com.evrofen.android.app.feature.signin

import android.app.Activity
import android.content.Intent
import com.evrofen.android.AppScreens
import com.evrofen.android.AppScreens.Companion.EMAIL
import com.evrofen.android.AppScreens.Companion.PASSWORD
import com.evrofen.android.app.feature.main.MainActivity
import com.evrofen.android.app.feature.signin.entercode.EnterCodeActivity
import com.evrofen.android.app.feature.signin.signin.SignInActivity
import com.evrofen.android.databinding.ActivityEnterCodeBinding
import com.evrofen.android.databinding.ActivitySignInBinding
import com.evrofen.android.databinding.ActivityTwoFactorAuthenticationBinding
import com.evrofen.stub.server.Totp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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


    private fun signInScreen(email: String, password: String): Pair<SignInActivity, ActivitySignInBinding> {
        val screen = app.open(SignInActivity::class.java)
        val binding = ActivitySignInBinding.bind(app.root(screen))
        app.type(binding.emailEditText, email)
        app.type(binding.passwordEditText, password)
        app.tap(binding.signInButton)
        return screen to binding
    }

    private fun opensMain(from: Activity) =
        assertEquals(MainActivity::class.java.name, app.nextIntent(from).component?.className)

    @Test
    fun theRightPasswordOpensMainAndStoresTheSession() {
        app.server.addUser(EMAIL, PASSWORD)
        val (screen, _) = signInScreen(EMAIL, PASSWORD)
        opensMain(screen)
        assertEquals(1, app.server.sessionCount(EMAIL))
        assertNotNull(app.component.settingPreferencesProvider.get().refreshToken)
    }

    @Test
    fun aWrongPasswordShowsTheServersErrorAndStays() {
        app.server.addUser(EMAIL, PASSWORD)
        val (screen, _) = signInScreen(EMAIL, "wrong")
        app.shows(screen, "Wrong email or password")
        assertFalse(screen.isFinishing)
        assertEquals(0, app.server.sessionCount(EMAIL))
    }

    /** Enters [code] on the 2FA screen that sign-in opened, and hands the code back to the sign-in screen. */
    private fun twoFactor(screen: SignInActivity, code: String) {
        val intent = app.nextIntent(screen)
        val twoFa = app.open(Class.forName(intent.component!!.className) as Class<Activity>, intent)
        val twoFaBinding = ActivityTwoFactorAuthenticationBinding.bind(app.root(twoFa))
        app.type(twoFaBinding.pinEditText, code)
        app.tap(twoFaBinding.submitButton)
        assertTrue(app.settle { twoFa.isFinishing.takeIf { it } })
        shadowOf(screen).receiveResult(intent, shadowOf(twoFa).resultCode, shadowOf(twoFa).resultIntent)
    }

    @Test
    fun twoFactorSignInTakesTheTotpCodeAndRefusesAWrongOne() {
        app.server.addUser(EMAIL, PASSWORD, SECRET)
        val (screen, binding) = signInScreen(EMAIL, PASSWORD)
        twoFactor(screen, code().map { '0' + (it - '0' + 5) % 10 }.joinToString(""))
        app.shows(screen, "Wrong two-factor code")
        app.tap(binding.signInButton)
        twoFactor(screen, code())
        opensMain(screen)
        assertEquals(1, app.server.sessionCount(EMAIL))
    }

    @Test
    fun biometricsSignInWithTheStoredRefreshToken() {
        app.signIn()
        app.component.settingPreferencesProvider.get().setBiometricEnabled(true)
        val screen = app.open(SignInActivity::class.java)
        app.tap(ActivitySignInBinding.bind(app.root(screen)).biometricButton)
        app.settle { ShadowBiometricPrompt.getCurrentPrompt() }
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        opensMain(screen)
        assertTrue("POST /v1/user/session-token" in app.server.calls())
    }

    @Test
    fun theEnterCodeScreenSignsInWithItsCode() {
        app.server.addUser(EMAIL, PASSWORD, SECRET)
        val intent = Intent(RuntimeEnvironment.getApplication(), EnterCodeActivity::class.java)
            .putExtra("extra_key", EnterCodeActivity.Extra(EMAIL, PASSWORD))
        val screen = app.open(EnterCodeActivity::class.java, intent)
        val binding = ActivityEnterCodeBinding.bind(app.root(screen))
        app.type(binding.codeEditText, code())
        app.tap(binding.submitButton)
        opensMain(screen)
        assertEquals(1, app.server.sessionCount(EMAIL))
    }

    private fun code() = Totp.code(SECRET, System.currentTimeMillis())

    private companion object {
        const val SECRET = "JBSWY3DPEHPK3PXP"
    }
}
