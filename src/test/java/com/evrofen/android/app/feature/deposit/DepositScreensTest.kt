/*
 * Walks the deposit screens in Robolectric. A signed-in user with a verified bank opens the USD
 * deposit choice, picks ACH or wire, and the test checks the USD balance the server then holds.
 * The crypto test opens the confirmation screen with a zero BTC balance and goes on to the address
 * screen. Helpers read back the clipboard's first item, find a number pad key by its exact text
 * and retry a tap until the screen starts the next activity. Balances are compared with compareTo
 * so that a different decimal scale does not fail the check.
 */
package com.evrofen.android.app.feature.deposit

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.evrofen.android.AppScreens
import com.evrofen.android.AppScreens.Companion.EMAIL
import com.evrofen.android.app.feature.deposit.crypto.confirm.DepositConfirmActivity
import com.evrofen.android.app.feature.deposit.usd.ach.done.UsdAchDepositDoneActivity
import com.evrofen.android.app.feature.deposit.usd.selection.UsdDepositSelectionActivity
import com.evrofen.android.client.model.BankAccountStatus
import com.evrofen.android.client.response.Balance
import com.evrofen.android.databinding.ActivityDepositConfirmBinding
import com.evrofen.android.databinding.ActivityDepositSendBinding
import com.evrofen.android.databinding.ActivityUsdAchDepositConfirmBinding
import com.evrofen.android.databinding.ActivityUsdAchDepositPreviewBinding
import com.evrofen.android.databinding.ActivityUsdDepositSelectionBinding
import com.evrofen.android.databinding.ActivityUsdWireDepositBinding
import com.evrofen.android.databinding.ViewHolderWireInstructionBinding
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLooper

/** Deposits: USD by ACH from the linked bank, USD by wire, and crypto to the user's address. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DepositScreensTest {
    private val app = AppScreens()

    @After
    fun tearDown() = app.close()


    /**
     * The !! fails the test if nothing has been copied, and only the first clip item is read.
     */
    private fun clipboard() = (RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
        .primaryClip!!.getItemAt(0).text.toString()

    /**
     * findViewsWithText matches case-insensitively on containment, so the exact-text filter picks
     * the one key; first throws if no key shows that text.
     */
    private fun key(pad: View, text: String): View =
        ArrayList<View>().also { pad.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.first { (it as TextView).text == text }

    /** The USD deposit choice as the currency screens open it, for a user with a verified bank. */
    private fun openUsdDeposit(): Activity {
        app.signIn()
        app.server.money.setAchAllowed(EMAIL, true)
        app.server.money.addBank(EMAIL, "4321", BankAccountStatus.VERIFIED)
        return app.open(UsdDepositSelectionActivity::class.java, Intent(RuntimeEnvironment.getApplication(), UsdDepositSelectionActivity::class.java))
    }

    /** Taps [row] until the screen goes on (a tap before the linked bank has loaded is dropped). */
    private fun choose(screen: Activity, row: View): Activity {
        // peekNextStartedActivity leaves the intent in place, so the retry ends once it appears
        // and app.next below can still read it.
        app.settle {
            app.tap(row)
            ShadowLooper.idleMainLooper()
            shadowOf(screen).peekNextStartedActivity()
        }
        return app.next(screen)
    }

    @Test
    fun anAchDepositFromTheLinkedBankRaisesTheUsdBalance() {
        val selection = openUsdDeposit()
        val preview = choose(selection, ActivityUsdDepositSelectionBinding.bind(app.root(selection)).achRelativeLayout)
        val pad = ActivityUsdAchDepositPreviewBinding.bind(app.root(preview))
        // Three taps enter 250, which the preview shows as $250.
        listOf("2", "5", "0").forEach { digit -> app.tap(key(pad.numberPadView, digit)) }
        app.shows(preview, "$250")
        app.tap(pad.previewButton)

        val confirm = app.next(preview)
        app.shows(confirm, "250")
        // A second tap while the deposit is pending makes no second deposit.
        val button = ActivityUsdAchDepositConfirmBinding.bind(app.root(confirm)).confirmButton
        // Both clicks run before the looper is idled, so the second arrives while the first
        // deposit is still pending.
        button.performClick()
        button.performClick()
        assertEquals(UsdAchDepositDoneActivity::class.java, app.next(confirm).javaClass)
        // compareTo is used rather than equals, since BigDecimal equals also compares scale and
        // 250 would not equal 250.00.
        assertEquals(0, BigDecimal("250").compareTo(app.server.balances(EMAIL).single { it.currency == "usd" }.available))
    }

    @Test
    fun theWireInstructionsShowAndTheReferenceCopiesForTheWire() {
        val selection = openUsdDeposit()
        val wire = choose(selection, ActivityUsdDepositSelectionBinding.bind(app.root(selection)).wireRelativeLayout)
        app.shows(wire, "021000021")
        val list = ActivityUsdWireDepositBinding.bind(app.root(wire)).instructionRecyclerView
        // The reference is the last of the eight rows.
        val reference = ViewHolderWireInstructionBinding.bind(app.settle {
            (0 until list.childCount).map(list::getChildAt).firstOrNull { list.getChildAdapterPosition(it) == 7 }
        })
        app.tap(reference.copyImageView)
        app.shows(wire, "Copied to clipboard")

        // The copied text holds the label on its first line and the value on its second; the
        // destructuring throws if there are fewer than two lines.
        val (label, refId) = clipboard().lines()
        assertEquals(reference.labelTextView.text.toString() to reference.valueTextView.text.toString(), label to refId)
        // A wire that carries the copied reference reaches the user's USD balance.
        app.server.money.receiveWire(refId, BigDecimal("1000"))
        assertEquals(0, BigDecimal("1000").compareTo(app.server.balances(EMAIL).single { it.currency == "usd" }.available))
    }

    @Test
    fun theCryptoDepositAddressShowsWithItsQrCodeAndCopies() {
        app.signIn()
        val intent = Intent(RuntimeEnvironment.getApplication(), DepositConfirmActivity::class.java)
            .putExtra("extra_key", DepositConfirmActivity.Extra(Balance("btc", BigDecimal.ZERO, BigDecimal.ZERO)))
        val confirm = app.open(DepositConfirmActivity::class.java, intent)
        val send = app.next(confirm, ActivityDepositConfirmBinding.bind(app.root(confirm)).gotItButton)
        // The server's address for this user and coin must show on the send screen and must be
        // what the copy button puts on the clipboard.
        val address = app.server.money.depositAddress(EMAIL, "btc")
        app.shows(send, address)
        val screen = ActivityDepositSendBinding.bind(app.root(send))
        assertNotNull(screen.qrImage.drawable)
        app.tap(screen.copyButton)
        app.shows(send, "Address copied")
        assertEquals(address, clipboard())
    }
}
