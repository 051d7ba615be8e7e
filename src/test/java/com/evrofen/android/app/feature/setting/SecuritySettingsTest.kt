/*
 * Tests the security settings reached from the account tab against app.server. It covers the
 * password change with two-factor off and on, turning two-factor on with a code of the secret the
 * setup screen shows, turning it off only with a right code, and the route from a crypto
 * withdrawal. Two-factor codes are computed with Totp.code from the secret and the current time,
 * so they are the codes the server accepts at that moment. Robolectric does not pass a finished
 * child screen's result back to its parent, so returnResult does that after each child screen
 * closes.
 */
package com.evrofen.android.app.feature.setting

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import com.evrofen.android.AppScreens
import com.evrofen.android.AppScreens.Companion.EMAIL
import com.evrofen.android.AppScreens.Companion.PASSWORD
import com.evrofen.android.R
import com.evrofen.android.app.feature.main.MainActivity
import com.evrofen.android.app.feature.main.MainTab
import com.evrofen.android.databinding.ActivityChangePasswordBinding
import com.evrofen.android.databinding.ActivityMainBinding
import com.evrofen.android.databinding.ActivitySettingSecurityBinding
import com.evrofen.android.databinding.ActivityTwoFactorAuthenticationBinding
import com.evrofen.stub.server.Totp
import com.evrofen.android.app.feature.currency.details.CurrencyDetailsActivity
import com.evrofen.android.app.feature.withdraw.crypto.amount.WithdrawAmountActivity
import com.evrofen.android.client.response.Balance
import com.evrofen.android.databinding.ActivityCurrencyDetailsBinding
import com.evrofen.android.databinding.ActivityEnableTwoFactorBinding
import com.evrofen.android.databinding.ActivitySettingTwoFactorAuthenticationBinding
import com.evrofen.android.databinding.ActivityVerifyPasswordBinding
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The security settings from the account tab, against the stand-in server: the password change
 * and two-factor on and off.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SecuritySettingsTest {
    private val app = AppScreens()

    @After
    fun tearDown() = app.close()


    /**
     * Reads string resources from the application, so expected texts follow the app's own strings.
     */
    private fun string(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    /** A user with two-factor on, signed in with a code of its secret. */
    private fun signInWithTwoFactor() {
        // The server gets the user with a TOTP secret, which means two-factor is on from the
        // start.
        app.server.addUser(EMAIL, PASSWORD, SECRET)
        // Signs in through the app's own repository with a code made now. The 10 s timeout turns a
        // hanging call into a failure, and isRight means the sign-in succeeded.
        assertTrue(app.component.userRepositoryProvider.get().signIn(EMAIL, PASSWORD, Totp.code(SECRET, System.currentTimeMillis()))
            .timeout(10, TimeUnit.SECONDS).blockingGet().isRight)
    }

    /**
     * Used to show which password the server accepts after a change and which it refuses.
     */
    private fun signsIn(password: String, totp: String? = null) =
        app.component.userRepositoryProvider.get().signIn(EMAIL, password, totp).timeout(10, TimeUnit.SECONDS).blockingGet().isRight

    /** The security screen as the account tab's line opens it. */
    private fun security(): Activity {
        // Starts MainActivity on the account tab; the cast picks the Parcelable overload of
        // putExtra.
        val main = app.open(MainActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("extra_key", MainTab.ACCOUNT as Parcelable))
        val binding = ActivityMainBinding.bind(app.root(main))
        // Taps the security line in the account view and returns the screen it starts.
        return app.next(main, binding.accountView.binding.securitySettingsLineView)
    }

    /** Hands the result [child] finished with back to [parent], as the system does. */
    private fun returnResult(parent: Activity, child: Activity) {
        // Waits for the child to finish, then hands its result code and data to the parent's
        // result handling.
        app.settle { child.isFinishing.takeIf { it } }
        shadowOf(parent).receiveResult(child.intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
    }

    /**
     * Fills in the form without submitting it, so each test decides whether and how to submit.
     */
    private fun changePassword(security: Activity, confirm: String): Activity {
        val change = app.next(security, ActivitySettingSecurityBinding.bind(app.root(security)).changePasswordRelativeLayout)
        val binding = ActivityChangePasswordBinding.bind(app.root(change))
        app.type(binding.currentPasswordEditText, PASSWORD)
        app.type(binding.newPasswordEditText, NEW_PASSWORD)
        app.type(binding.confirmPasswordEditText, confirm)
        return change
    }

    @Test
    fun withTwoFactorOffThePasswordChangesAndTheNewOneSignsIn() {
        app.signIn()
        val change = changePassword(security(), NEW_PASSWORD)
        app.tap(ActivityChangePasswordBinding.bind(app.root(change)).submitButton)
        // The success message must appear on the change screen itself.
        app.shows(change, string(R.string.password_updated))
        assertTrue(signsIn(NEW_PASSWORD))
        // The old password must stop working, not only the new one start.
        assertFalse(signsIn(PASSWORD))
    }

    @Test
    fun aConfirmationThatDoesNotMatchIsRefused() {
        app.signIn()
        val change = changePassword(security(), "other")
        // A confirmation that differs from the new password leaves submit disabled.
        assertFalse(ActivityChangePasswordBinding.bind(app.root(change)).submitButton.isEnabled)
        // No password request may reach the server either.
        assertFalse(app.server.calls().contains("POST /v1/user/password"))
    }

    @Test
    fun withTwoFactorOnThePasswordChangeTakesTheCode() {
        signInWithTwoFactor()
        val change = changePassword(security(), NEW_PASSWORD)
        app.tap(ActivityChangePasswordBinding.bind(app.root(change)).submitButton)
        // With two-factor on, submitting opens the code screen instead of changing the password at
        // once.
        val twoFactor = app.next(change)
        val code = Totp.code(SECRET, System.currentTimeMillis())
        val binding = ActivityTwoFactorAuthenticationBinding.bind(app.root(twoFactor))
        // The code screen submits six digits only, and nothing went to the server before it.
        app.type(binding.pinEditText, code.drop(1))
        // Five digits keep submit disabled.
        assertFalse(binding.submitButton.isEnabled)
        assertFalse(app.server.calls().contains("POST /v1/user/password"))
        app.type(binding.pinEditText, code)
        app.tap(binding.submitButton)
        // The code screen returns its result to the change screen, which only then sends the
        // change.
        returnResult(change, twoFactor)
        app.shows(change, string(R.string.password_updated))
        // The new password needs a fresh code as well, since two-factor is still on.
        assertTrue(signsIn(NEW_PASSWORD, Totp.code(SECRET, System.currentTimeMillis())))
    }

    /** Turns two-factor on from [security]: the password, then a code of the secret shown. */
    private fun turnTwoFactorOn(security: Activity): String {
        // The two-factor row first opens a password check.
        val verify = app.next(security, ActivitySettingSecurityBinding.bind(app.root(security)).twoFactorRelativeLayout)
        val password = ActivityVerifyPasswordBinding.bind(app.root(verify))
        app.type(password.passwordEditText, PASSWORD)
        app.tap(password.submitButton)
        returnResult(security, verify)
        // Only after the password check returns its result does the security screen open the setup
        // screen.
        val setup = app.next(security)
        val binding = ActivitySettingTwoFactorAuthenticationBinding.bind(app.root(setup))
        // The secret appears as text beside the QR image; the helper waits until that text is
        // filled in.
        val secret = app.settle { binding.qrCodeTextView.text.toString().takeIf { it.isNotEmpty() } }
        assertNotNull(binding.qrCodeImageView.drawable)
        // A code made from the shown secret proves that the displayed secret is the one the server
        // uses.
        app.type(binding.codeEditText, Totp.code(secret, System.currentTimeMillis()))
        app.tap(binding.verifyButton)
        // The setup screen's result goes back to the security screen, which then shows two-factor
        // as on.
        returnResult(security, setup)
        return secret
    }

    @Test
    fun twoFactorGoesOnWithACodeOfTheSecretItShows() {
        app.signIn()
        val security = security()
        val secret = turnTwoFactorOn(security)
        app.shows(security, string(R.string.activity_setting_security_enable_message))
        app.shows(security, string(R.string.activity_setting_security_disable_2fa_title))
        // The server must store exactly the secret the screen showed.
        assertEquals(secret, app.server.settings.totpSecret(EMAIL))
    }

    @Test
    fun twoFactorGoesOffOnlyWithARightCode() {
        signInWithTwoFactor()
        val security = security()
        val row = ActivitySettingSecurityBinding.bind(app.root(security)).twoFactorRelativeLayout
        // Two rounds: first a code that surely differs from the current one ("000000", or "111111"
        // when that is the current code), then null, which stands for the right code.
        for (code in listOf("000000".takeIf { it != Totp.code(SECRET, System.currentTimeMillis()) } ?: "111111", null)) {
            val twoFactor = app.next(security, row)
            val binding = ActivityTwoFactorAuthenticationBinding.bind(app.root(twoFactor))
            // The right code is computed just before it is typed, so it belongs to the current
            // time window.
            app.type(binding.pinEditText, code ?: Totp.code(SECRET, System.currentTimeMillis()))
            app.tap(binding.submitButton)
            returnResult(security, twoFactor)
            if (code != null) {
                // A wrong code shows the server's error and leaves the secret on the server.
                app.shows(security, "Wrong two-factor code")
                assertEquals(SECRET, app.server.settings.totpSecret(EMAIL))
            }
        }
        // Only after the right code does the screen show two-factor as off.
        app.shows(security, string(R.string.activity_setting_security_disable_message))
        app.shows(security, string(R.string.activity_setting_security_enable_2fa_title))
        // Turning it off removes the secret from the server.
        assertNull(app.server.settings.totpSecret(EMAIL))
    }

    @Test
    fun fromACryptoWithdrawalTurningTwoFactorOnOpensTheWithdrawalAmount() {
        app.signIn()
        val balance = Balance("btc", BigDecimal.ONE, BigDecimal.ONE)
        app.server.setBalance(EMAIL, balance)
        // The currency details screen is opened directly, with the same balance the server was
        // given.
        val details = app.open(CurrencyDetailsActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), CurrencyDetailsActivity::class.java).putExtra("extra_key", CurrencyDetailsActivity.Extra(balance)))
        // With two-factor off, the withdraw button opens the screen that asks to turn it on.
        val enable = app.next(details, ActivityCurrencyDetailsBinding.bind(app.root(details)).withdrawImage)
        app.tap(ActivityEnableTwoFactorBinding.bind(app.root(enable)).enableTwoFaButton)
        // Its button leads to the security screen.
        val security = app.next(enable)
        turnTwoFactorOn(security)
        // Once two-factor is on, the security screen starts the withdrawal amount screen.
        val amount = app.nextIntent(security)
        assertEquals(WithdrawAmountActivity::class.java.name, amount.component?.className)
        // The amount screen must get the same balance that the withdrawal started from.
        assertEquals(balance, amount.getParcelableExtra<WithdrawAmountActivity.Extra>("extra_key")?.balance)
        // The security screen then finishes.
        assertTrue(security.isFinishing)
    }

    private companion object {
        /**
         * The new password used in every change.
         */
        const val NEW_PASSWORD = "New password 2"
        /**
         * TOTP secret given to the server by addUser; Totp.code derives the current code from it.
         */
        const val SECRET = "JBFHX9CSUMMI2IFV"
    }
}
