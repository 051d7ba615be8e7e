package com.evrofen.android.app.feature.withdraw

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.evrofen.android.AppScreens
import com.evrofen.android.AppScreens.Companion.EMAIL
import com.evrofen.android.AppScreens.Companion.PASSWORD
import com.evrofen.android.app.feature.withdraw.crypto.amount.WithdrawAmountActivity
import com.evrofen.android.app.feature.withdraw.crypto.previewsend.WithdrawPreviewSendActivity
import com.evrofen.android.app.feature.withdraw.crypto.success.WithdrawSuccessActivity
import com.evrofen.android.app.feature.withdraw.emailverification.WithdrawEmailVerificationActivity
import com.evrofen.android.app.feature.withdraw.enable2fa.EnableTwoFactorActivity
import com.evrofen.android.app.feature.withdraw.twostepverification.WithdrawTwoStepVerificationActivity
import com.evrofen.android.client.response.Balance
import com.evrofen.android.databinding.ActivityEnableTwoFactorBinding
import com.evrofen.android.databinding.ActivitySettingSecurityBinding
import com.evrofen.android.databinding.ActivitySettingTwoFactorAuthenticationBinding
import com.evrofen.android.databinding.ActivityVerifyPasswordBinding
import com.evrofen.android.databinding.ActivityWithdrawAmountBinding
import com.evrofen.android.databinding.ActivityWithdrawPreviewSendBinding
import com.evrofen.android.databinding.ActivityWithdrawRecipientBinding
import com.evrofen.android.databinding.ActivityWithdrawTwoStepVerificationBinding
import com.evrofen.stub.server.Totp
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/** Crypto out: two-factor turned on first, the withdrawal with its code, and the e-mail link. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CryptoWithdrawScreensTest {
    /**
     * A fresh AppScreens for each test, which tearDown closes, so no server or user state carries
     * over between tests.
     */
    private val app = AppScreens()
    /**
     * 1 BTC in both amounts; the same object seeds the server and goes into the screens' Extras.
     */
    private val btc = Balance("btc", BigDecimal.ONE, BigDecimal.ONE)

    @After
    fun tearDown() = app.close()


    /**
     * Finds a number-pad key by its label. findViewsWithText matches any view whose text contains
     * the label, ignoring case, so "." or "5" could also hit a longer text; the exact comparison
     * keeps only the key itself, and first throws if no view has exactly that text.
     */
    private fun key(pad: View, text: String): View =
        ArrayList<View>().also { pad.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.first { (it as TextView).text == text }

    /**
     * Every screen opened directly in these tests gets its Extra under "extra_key".
     */
    private fun intent(type: Class<*>, extra: android.os.Parcelable) =
        Intent(RuntimeEnvironment.getApplication(), type).putExtra("extra_key", extra)

    /**
     * single fails the test if the server holds no BTC balance for the user, or more than one.
     */
    private fun btcBalance() = app.server.balances(EMAIL).single { it.currency == "btc" }

    /** A user with two-factor on, signed in with a code, holding 1 BTC; a BTC withdrawal costs 0.001. */
    private fun signInWithTwoFactor() {
        // Must come before the sign-in below, which checks both the password and a code made from
        // this secret.
        app.server.addUser(EMAIL, PASSWORD, SECRET)
        val code = Totp.code(SECRET, System.currentTimeMillis())
        // blockingGet waits at most 10 seconds and throws after that; isRight asserts the sign-in
        // was accepted, so a refused sign-in fails here rather than on a later screen.
        assertTrue(app.component.userRepositoryProvider.get().signIn(EMAIL, PASSWORD, code).timeout(10, TimeUnit.SECONDS).blockingGet().isRight)
        app.server.setBalance(EMAIL, btc)
        // With this fee, 0.5 BTC typed sends 0.499 and takes 0.5 off the 1 BTC, as the second test
        // checks.
        app.server.money.setWithdrawFee("btc", BigDecimal("0.001"))
    }

    /** Runs the screen [from] opened for a result and hands its result back to [from]. */
    private fun answer(from: Activity, fill: (Activity) -> Unit) {
        // The request that [from] started for a result; it is kept so the result can be handed
        // back for that same request.
        val request = app.nextIntent(from)
        // The class is loaded from the intent's component name, so any screen [from] starts can be
        // answered the same way; the !! needs an explicit intent.
        val screen = app.open(Class.forName(request.component!!.className) as Class<Activity>, request)
        fill(screen)
        // Waits until the screen is finishing, so the result code and data read next are final.
        app.settle { screen.takeIf { it.isFinishing } }
        // Robolectric does not pass results between activities on its own; receiveResult delivers
        // the screen's result code and data to [from] for the kept request.
        shadowOf(from).receiveResult(request, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
    }

    @Test
    fun twoFactorTurnedOnBeforeAWithdrawalGoesOnToTheAmount() {
        app.signIn()
        val enable = app.open(EnableTwoFactorActivity::class.java, intent(EnableTwoFactorActivity::class.java, EnableTwoFactorActivity.Extra(btc)))
        // Enabling leads to the security settings, whose two-factor row starts the password check
        // and then the setup screen, each for a result and answered in that order.
        app.tap(ActivityEnableTwoFactorBinding.bind(app.root(enable)).enableTwoFaButton)
        val security = app.next(enable)
        app.tap(ActivitySettingSecurityBinding.bind(app.root(security)).twoFactorRelativeLayout)
        answer(security) { verify ->
            val form = ActivityVerifyPasswordBinding.bind(app.root(verify))
            app.type(form.passwordEditText, PASSWORD)
            app.tap(form.submitButton)
        }
        answer(security) { setup ->
            val form = ActivitySettingTwoFactorAuthenticationBinding.bind(app.root(setup))
            // The secret only appears once the setup screen has loaded it; settle waits until the
            // text is non-blank, and a code made from it shows the server the app holds that
            // secret.
            val secret = app.settle { form.qrCodeTextView.text.toString().takeIf { it.isNotBlank() } }
            app.type(form.codeEditText, Totp.code(secret, System.currentTimeMillis()))
            app.tap(form.verifyButton)
        }
        // With both results back, the security screen goes on to the amount screen instead of
        // staying on settings.
        assertEquals(WithdrawAmountActivity::class.java, app.next(security).javaClass)
        // The server now keeps a secret for the user, so two-factor is on.
        assertNotNull(app.server.settings.totpSecret(EMAIL))
    }

    @Test
    fun aCryptoWithdrawalWithTheTwoFactorCodeMovesTheBalance() {
        signInWithTwoFactor()
        val amount = app.open(WithdrawAmountActivity::class.java, intent(WithdrawAmountActivity::class.java, WithdrawAmountActivity.Extra(btc)))
        val pad = ActivityWithdrawAmountBinding.bind(app.root(amount))
        // Types 0.5 one key at a time.
        listOf("0", ".", "5").forEach { app.tap(key(pad.numberPadView, it)) }
        app.tap(pad.continueButton)

        val recipient = app.next(amount)
        val form = ActivityWithdrawRecipientBinding.bind(app.root(recipient))
        app.type(form.addressEditText, ADDRESS)
        app.tap(form.previewSendButton)

        val preview = app.next(recipient)
        // The 0.001 fee set in signInWithTwoFactor.
        app.shows(preview, "0.001")
        app.tap(ActivityWithdrawPreviewSendBinding.bind(app.root(preview)).previewSendButton)

        // With two-factor on, sending from the preview leads to the code screen; the last test's
        // user, without it, gets the e-mail check instead.
        val twoStep = app.next(preview)
        val code = ActivityWithdrawTwoStepVerificationBinding.bind(app.root(twoStep))
        app.type(code.pinEditText, Totp.code(SECRET, System.currentTimeMillis()))
        app.tap(code.submitButton)

        val success = app.next(twoStep)
        assertEquals(WithdrawSuccessActivity::class.java, success.javaClass)
        // 0.5 typed less the 0.001 fee.
        app.shows(success, "0.499")
        // 0.499 BTC sent and the 0.001 fee: 0.5 of 1 BTC left.
        assertEquals(0, BigDecimal("0.5").compareTo(btcBalance().available))
    }

    @Test
    fun aWrongTwoFactorCodeIsRefused() {
        signInWithTwoFactor()
        // The code screen is opened alone with its Extra, skipping the screens before it.
        val extra = WithdrawTwoStepVerificationActivity.Extra(BigDecimal("0.5"), BigDecimal("10000"), "btc", ADDRESS)
        val twoStep = app.open(WithdrawTwoStepVerificationActivity::class.java, intent(WithdrawTwoStepVerificationActivity::class.java, extra))
        val code = ActivityWithdrawTwoStepVerificationBinding.bind(app.root(twoStep))
        val right = Totp.code(SECRET, System.currentTimeMillis())
        // Shifts the right code by half the range and wraps it, so it always differs and stays six
        // digits: "012345" becomes "512345", and "987654" becomes 1487654 mod 1000000, "487654".
        app.type(code.pinEditText, ((right.toInt() + 500_000) % 1_000_000).toString().padStart(6, '0'))
        app.tap(code.submitButton)
        app.shows(twoStep, "Wrong two-factor code")
        // The refused code moves nothing: the whole 1 BTC is still available.
        assertEquals(0, BigDecimal.ONE.compareTo(btcBalance().available))
    }

    @Test
    fun aWithdrawalConfirmedFromTheEmailLinkIsDone() {
        // Signed in without a two-factor secret, so sending leads to the e-mail check.
        app.signIn()
        app.server.setBalance(EMAIL, btc)
        // No fee is set in this test, so the 0.5 is both what is sent and what the success screen
        // shows; BASE marks the amount as BTC, where the presenter test's QUOTE marks dollars.
        val extra = WithdrawPreviewSendActivity.Extra(btc, BigDecimal("0.5"), unnamed.AssetRole.BASE, ADDRESS)
        val preview = app.open(WithdrawPreviewSendActivity::class.java, intent(WithdrawPreviewSendActivity::class.java, extra))
        app.tap(ActivityWithdrawPreviewSendBinding.bind(app.root(preview)).previewSendButton)
        val check = app.next(preview)
        assertEquals(WithdrawEmailVerificationActivity::class.java, check.javaClass)
        // The check screen names the address the e-mail went to.
        app.shows(check, EMAIL)

        // The user opens the link of the e-mail: the server lets the coins go, and the link opens the app.
        app.server.money.confirmWithdrawal(app.server.money.pendingWithdrawals(EMAIL).single().token)
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://exchange.example/account/confirm"))
        // The link is matched against the app's manifest; finding the e-mail verification screen
        // proves its intent filter covers this URL.
        val resolved = RuntimeEnvironment.getApplication().packageManager.resolveActivity(link, 0)!!.activityInfo
        assertEquals(WithdrawEmailVerificationActivity::class.java.name, resolved.name)
        // Opened at the resolved class, as the system would start it.
        val confirmed = app.open(WithdrawEmailVerificationActivity::class.java, link.setClassName(resolved.packageName, resolved.name))
        val success = app.next(confirmed)
        assertEquals(WithdrawSuccessActivity::class.java, success.javaClass)
        app.shows(success, "0.5")
        // balance, not available: 1 BTC less the confirmed 0.5.
        assertEquals(0, BigDecimal("0.5").compareTo(btcBalance().balance))
    }

    private companion object {
        /**
         * Seeds the server user and every code typed in these tests.
         */
        const val SECRET = "JBFHX9CSUMMI2IFV"
        const val ADDRESS = "bc1qar0srrr7xfkvy5l643lydnw9re59gtzzwf5mdq"
    }
}
