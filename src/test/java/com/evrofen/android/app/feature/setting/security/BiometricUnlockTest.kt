/*
 * Tests the PIN and biometric unlock. Unlock is set up from the security screen, and the app asks
 * for it when it returns to the foreground. ShadowBiometricManager reports a usable sensor, and
 * ShadowBiometricPrompt completes or cancels whichever prompt is showing. A return to the
 * foreground is staged by moving ProcessLifecycleOwner's registry to CREATED and back while an
 * activity controller stops and restarts the screen. The PIN and biometric flags live in
 * AuthPreferences from app.component and the session in its store. Main.wasBackgrounded is reset
 * in tearDown because it is a static flag that would otherwise carry into the next test.
 */
package com.evrofen.android.app.feature.setting.security

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import android.widget.Button
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import com.evrofen.android.AppScreens
import com.evrofen.android.Main
import com.evrofen.android.R
import com.evrofen.android.app.feature.main.MainActivity
import com.evrofen.android.app.feature.setting.changepassword.ChangePasswordActivity
import com.evrofen.android.app.feature.main.MainTab
import com.evrofen.android.app.feature.setting.security.pincode.verify_identity.VerifyPinCodeIdentityActivity
import com.evrofen.android.app.widget.PasscodeKeyboardView
import com.evrofen.android.databinding.ActivityCreatePasscodeBinding
import com.evrofen.android.databinding.ActivitySettingSecurityBinding
import com.evrofen.android.databinding.ActivityVerifyPasscodeBinding
import com.evrofen.android.databinding.ActivityVerifyPasscodeIdentityBinding
import com.jakewharton.processphoenix.ProcessPhoenix
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowLooper
import unnamed.AuthPreferences
import unnamed.EnableBiometricDialog

/**
 * The PIN and biometric unlock: set up from the security screen, and asked for when the app comes
 * back to the foreground. Robolectric's biometric shadows play the fingerprint sensor.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class BiometricUnlockTest {
    private val app = AppScreens()
    /**
     * A getter, so the application is fetched at each use.
     */
    private val context get() = RuntimeEnvironment.getApplication()
    /**
     * Read through the provider at each use; tests both set and check the PIN and flags here.
     */
    private val pins: AuthPreferences get() = app.component.settingPreferencesProvider.get()

    @After
    fun tearDown() {
        // wasBackgrounded is set on Main, not on this test, so it would otherwise stay set for
        // later tests in the same JVM.
        Main.wasBackgrounded = false
        app.close()
    }


    private fun string(id: Int) = context.getString(id)

    /**
     * Makes the biometric manager report that authentication is possible, as if a fingerprint were
     * enrolled.
     */
    private fun sensorEnrolled() =
        Shadow.extract<ShadowBiometricManager>(context.getSystemService(android.hardware.biometrics.BiometricManager::class.java)).setCanAuthenticate(true)

    /** The security screen with the intent the account tab's line starts it with. */
    private fun securityIntent() = Intent(context, SettingSecurityActivity::class.java).putExtra("extra_key", SettingSecurityActivity.Extra(null))

    /**
     * Taps, for each character of pin, the first keyboard button whose text is that digit; a
     * missing digit throws NoSuchElementException.
     */
    private fun enterPin(keyboard: PasscodeKeyboardView, pin: String) =
        pin.forEach { digit -> app.tap(keyboard.buttonViews.first { (it as? Button)?.text == digit.toString() }) }

    private fun fingerprint(matches: Boolean = true) {
        // Waits until a prompt is showing before answering it.
        app.settle { ShadowBiometricPrompt.getCurrentPrompt() }
        if (matches) ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        else ShadowBiometricPrompt.authenticateCurrentSessionWithError(android.hardware.biometrics.BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "Cancelled")
        // Lets the app's callback for the prompt's outcome run.
        ShadowLooper.idleMainLooper()
    }

    /** Hands the result [child] finished with back to [parent], as the system does. */
    private fun returnResult(parent: Activity, child: Activity) {
        // Waits for the child to finish, then passes its result code and data to the parent as the
        // system would.
        app.settle { child.isFinishing.takeIf { it } }
        shadowOf(parent).receiveResult(child.intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
    }

    @Test
    fun aPinEnteredTwiceAndAFingerprintTurnOnBiometricUnlock() {
        app.signIn()
        sensorEnrolled()
        val security = app.open(SettingSecurityActivity::class.java, securityIntent())
        val binding = ActivitySettingSecurityBinding.bind(app.root(security))
        app.tap(binding.enableBiometricRelativeLayout)
        val create = app.next(security)
        val keyboard = ActivityCreatePasscodeBinding.bind(app.root(create)).passcodeKeyboard
        // The first entry asks for the PIN again; the second, if equal, finishes the create
        // screen.
        enterPin(keyboard, "1234")
        app.shows(create, string(R.string.activity_verify_pin_confirm_pin))
        enterPin(keyboard, "1234")
        // The create screen's result reaches the security screen, which then asks for the
        // fingerprint.
        returnResult(security, create)
        fingerprint()
        app.shows(security, string(R.string.activity_setting_security_enabled_biometric_title))
        assertTrue(binding.enableBiometricSwitch.isChecked)
        // Both the PIN and the biometric flag are stored only after the fingerprint matches.
        assertEquals("1234", pins.pinCode)
        assertTrue(pins.isBiometricEnabled)
    }

    @Test
    fun aSecondPinThatDoesNotMatchIsRefused() {
        app.signIn()
        val security = app.open(SettingSecurityActivity::class.java, securityIntent())
        app.tap(ActivitySettingSecurityBinding.bind(app.root(security)).enableBiometricRelativeLayout)
        val create = app.next(security)
        val keyboard = ActivityCreatePasscodeBinding.bind(app.root(create)).passcodeKeyboard
        enterPin(keyboard, "1234")
        // A second entry that differs keeps the create screen open with the mismatch error.
        enterPin(keyboard, "4321")
        app.shows(create, string(R.string.error_passcode_not_match))
        assertFalse(create.isFinishing)
        // No PIN is stored.
        assertNull(pins.pinCode)
    }

    @Test
    fun withAPinTheRowTurnsBiometricsOffAfterThePinAndAFingerprint() {
        app.signIn()
        sensorEnrolled()
        // Biometrics set up beforehand, so the switch starts on.
        pins.pinCode = "1234"
        pins.setBiometricEnabled(true)
        val security = app.open(SettingSecurityActivity::class.java, securityIntent())
        val binding = ActivitySettingSecurityBinding.bind(app.root(security))
        assertTrue(binding.enableBiometricSwitch.isChecked)
        app.tap(binding.enableBiometricRelativeLayout)
        val verify = app.next(security)
        // The stored PIN must be entered before the fingerprint is asked for.
        enterPin(ActivityVerifyPasscodeBinding.bind(app.root(verify)).passcodeKeyboard, "1234")
        returnResult(security, verify)
        fingerprint()
        // The switch turns off only after both the PIN and the fingerprint.
        app.settle { (!binding.enableBiometricSwitch.isChecked).takeIf { it } }
        assertFalse(pins.isBiometricEnabled)
    }

    /** Biometric unlock set up; the app goes to the background and comes back with the security screen in front. */
    private fun backToTheForeground(): Activity {
        app.signIn()
        sensorEnrolled()
        pins.pinCode = "1234"
        pins.setBiometricEnabled(true)
        // setup() creates, starts and resumes the security screen.
        val controller = Robolectric.buildActivity(SettingSecurityActivity::class.java, securityIntent()).setup()
        // The process goes to the background and back, as the system reports it to the app.
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        // From RESUMED, the move to CREATED dispatches ON_PAUSE and ON_STOP, and the move back
        // dispatches ON_START and ON_RESUME: the process events for leaving the foreground and
        // returning to it.
        process.currentState = Lifecycle.State.RESUMED
        // The activity is paused and stopped between the two process states, as when the app
        // leaves the screen.
        controller.pause().stop()
        process.currentState = Lifecycle.State.CREATED
        process.currentState = Lifecycle.State.RESUMED
        controller.restart().start().resume()
        return controller.get()
    }

    @Test
    fun backInTheForegroundAFingerprintUnlocks() {
        val screen = backToTheForeground()
        // The session checks counted before the fingerprint, so a new check can be told apart.
        val checks = app.server.calls().count { it == "GET /v1/user" }
        fingerprint()
        // The match is followed by a check of the session with the server; the screen stays.
        app.settle { (app.server.calls().count { it == "GET /v1/user" } > checks).takeIf { it } }
        ShadowLooper.idleMainLooper()
        assertFalse(screen.isFinishing)
        assertNull(shadowOf(screen).nextStartedActivity)
        // The lock asks once for each return: a screen opened afterwards does not ask again.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        ShadowBiometricPrompt.reset()
        app.open(ChangePasswordActivity::class.java)
        // A real 500 ms pause gives work on other threads time to post back before the looper is
        // idled.
        Thread.sleep(500)
        ShadowLooper.idleMainLooper()
        // No prompt must appear for a screen opened after the unlock.
        assertNull(ShadowBiometricPrompt.getCurrentPrompt())
    }

    @Test
    fun withoutTheFingerprintTheLockScreenTakesOnlyTheRightPin() {
        val screen = backToTheForeground()
        // The access token before the unlock, to show it gets replaced.
        val before = app.component.storeProvider.get().accessToken
        // A cancelled fingerprint must open the PIN lock screen.
        fingerprint(matches = false)
        val lock = app.next(screen)
        assertEquals(VerifyPinCodeIdentityActivity::class.java, lock.javaClass)
        val keyboard = ActivityVerifyPasscodeIdentityBinding.bind(app.root(lock)).passcodeKeyboard
        enterPin(keyboard, "9999")
        // A wrong PIN shows the mismatch error on the lock screen.
        app.shows(lock, string(R.string.error_passcode_not_match))
        enterPin(keyboard, "1234")
        // A new session from the refresh token, then the home tab, and the app restarts.
        // (Robolectric hands back the screens started, the latest first.)
        assertEquals(ProcessPhoenix::class.java.name, app.nextIntent(lock).component?.className)
        assertEquals(MainActivity::class.java.name, app.nextIntent(lock).component?.className)
        assertTrue(app.server.calls().contains("POST /v1/user/session-token"))
        // The new access token must be non-null and different from the old one.
        assertFalse(app.component.storeProvider.get().accessToken in listOf(null, before))
    }

    @Test
    fun theLockScreenLogsOut() {
        val screen = backToTheForeground()
        fingerprint(matches = false)
        val lock = app.next(screen)
        app.tap(ActivityVerifyPasscodeIdentityBinding.bind(app.root(lock)).logoutTextView)
        // Behind the lock the session is already cleared on the device; the app starts again.
        assertEquals(ProcessPhoenix::class.java.name, app.nextIntent(lock).component?.className)
        // The user stored on the device is cleared by the logout.
        assertNull(app.component.storeProvider.get().user)
    }

    @Test
    fun afterSignInTheOfferLeadsToTheSecuritySettings() {
        app.signIn()
        // Opens MainActivity on the home tab, where the biometric offer is shown after sign-in.
        val main = app.open(MainActivity::class.java, Intent(context, MainActivity::class.java).putExtra("extra_key", MainTab.HOME as Parcelable))
        // Waits for the offer dialog under its fragment tag.
        val offer = app.settle { main.supportFragmentManager.findFragmentByTag("BiometricPromptDialog") as? EnableBiometricDialog }
        app.tap(offer.binding.enableBiometricButton)
        // Biometrics stay off until a PIN is set and the fingerprint checked there.
        assertEquals(SettingSecurityActivity::class.java.name, app.nextIntent(main).component?.className)
        assertFalse(pins.isBiometricEnabled)
        // The offer is recorded as shown once the user accepts it.
        assertTrue(pins.isBiometricPrompted)
        // Accepting it dismisses the dialog.
        assertNull(main.supportFragmentManager.findFragmentByTag("BiometricPromptDialog"))
    }
}
