package com.evrofen.android.app.feature.withdraw

import android.app.Activity
import android.content.Intent
import com.evrofen.android.AppScreens
import com.evrofen.android.AppScreens.Companion.EMAIL
import com.evrofen.android.AppScreens.Companion.PASSWORD
import com.evrofen.android.app.feature.withdraw.usd.done.UsdWithdrawDoneActivity
import com.evrofen.android.app.feature.withdraw.usd.review.UsdWithdrawReviewActivity
import com.evrofen.android.app.feature.withdraw.usd.selection.UsdWithdrawSelectionActivity
import com.evrofen.android.client.model.BankAccountStatus
import com.evrofen.android.client.response.Balance
import com.evrofen.android.databinding.ActivityTwoFactorAuthenticationBinding
import com.evrofen.android.databinding.ActivityUsdWithdrawConfirmBinding
import com.evrofen.android.databinding.ActivityUsdWithdrawReviewBinding
import com.evrofen.android.databinding.ActivityUsdWithdrawSelectionBinding
import com.evrofen.stub.server.Totp
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import unnamed.TransferMethod

/** USD out to the linked bank by wire: the amount within its limits, the memo, the two-factor code. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class UsdWithdrawScreensTest {
    /**
     * A fresh AppScreens for each test, closed in tearDown.
     */
    private val app = AppScreens()

    @After
    fun tearDown() = app.close()


    /**
     * single fails the test unless the server holds exactly one USD balance for the user.
     */
    private fun usd() = app.server.balances(EMAIL).single { it.currency == "usd" }

    /** A user with two-factor on and a verified bank, holding $500; a wire costs $25. */
    private fun signIn() {
        // Added with SECRET first, so codes made from it pass both the sign-in and the code
        // screen.
        app.server.addUser(EMAIL, PASSWORD, SECRET)
        val code = Totp.code(SECRET, System.currentTimeMillis())
        // blockingGet throws after 10 seconds; isRight asserts the sign-in was accepted.
        assertTrue(app.component.userRepositoryProvider.get().signIn(EMAIL, PASSWORD, code).timeout(10, TimeUnit.SECONDS).blockingGet().isRight)
        app.server.setBalance(EMAIL, Balance("usd", BigDecimal("500"), BigDecimal("500")))
        // The bank number the confirm screen is checked to show.
        app.server.money.addBank(EMAIL, "4321", BankAccountStatus.VERIFIED)
        // With this fee, $100 typed shows $125.00 on confirm and leaves $375.
        app.server.money.setWithdrawFee("usd", BigDecimal("25"))
    }

    @Test
    fun aWireWithdrawalWithMemoAndCodeTakesAmountAndFee() {
        signIn()
        val selection = app.open(UsdWithdrawSelectionActivity::class.java, Intent(RuntimeEnvironment.getApplication(), UsdWithdrawSelectionActivity::class.java))
        val review = app.next(selection, ActivityUsdWithdrawSelectionBinding.bind(app.root(selection)).wireRelativeLayout)
        val form = ActivityUsdWithdrawReviewBinding.bind(app.root(review))
        // The fee shows on review before any amount is typed.
        app.shows(review, "$25.00")
        app.type(form.memoEditText, "rent")
        app.type(form.amountEditText, "100")
        app.tap(form.reviewButton)

        val confirm = app.next(review)
        // $100 typed plus the $25 fee.
        app.shows(confirm, "$125.00")
        // Confirming takes the user and the bank, which show first.
        app.shows(confirm, "4321")
        app.tap(ActivityUsdWithdrawConfirmBinding.bind(app.root(confirm)).confirmButton)
        // The request confirm started for a result, kept to hand the result back for it.
        val request = app.nextIntent(confirm)
        val code = app.open(Class.forName(request.component!!.className) as Class<Activity>, request)
        val pin = ActivityTwoFactorAuthenticationBinding.bind(app.root(code))
        app.type(pin.pinEditText, Totp.code(SECRET, System.currentTimeMillis()))
        app.tap(pin.submitButton)
        // Waits until the code screen is finishing, so its result is final.
        app.settle { code.takeIf { it.isFinishing } }
        // Delivers the code screen's result to confirm, which then goes on to the done screen.
        shadowOf(confirm).receiveResult(request, shadowOf(code).resultCode, shadowOf(code).resultIntent)

        val done = app.next(confirm)
        assertEquals(UsdWithdrawDoneActivity::class.java, done.javaClass)
        // The memo typed on review is carried through to the done screen.
        app.shows(done, "rent")
        // 500 − 100 − 25 = 375.
        assertEquals(0, BigDecimal("375").compareTo(usd().available))
    }

    @Test
    fun anAmountUnderTheMinimumIsRefused() {
        signIn()
        // Opened alone with the wire method, skipping selection.
        val intent = Intent(RuntimeEnvironment.getApplication(), UsdWithdrawReviewActivity::class.java)
            .putExtra("extra_key", UsdWithdrawReviewActivity.Extra(TransferMethod.WIRE))
        val review = app.open(UsdWithdrawReviewActivity::class.java, intent)
        val form = ActivityUsdWithdrawReviewBinding.bind(app.root(review))
        app.shows(review, "$25.00")
        app.type(form.amountEditText, "5")
        // The message follows from typing alone, without a tap.
        app.shows(review, "Total must be at least $10.00")
        // The review button stays disabled, so the amount cannot go on.
        assertFalse(form.reviewButton.isEnabled)
    }

    private companion object {
        const val SECRET = "JBFHX9CSUMMI2IFV"
    }
}
