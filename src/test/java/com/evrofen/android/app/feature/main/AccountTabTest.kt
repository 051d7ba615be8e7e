/*
 * Goes from the launcher, signed in, to the main screen's account tab and follows its lines. These
 * are closing the account at a zero and at a nonzero balance, the debug screen reached by a long
 * press on the version, and signing out. Each step reads the next started activity with app.next
 * or app.nextIntent. It then checks what the server and the app's store hold afterwards, such as
 * the closed flag, the saved environment and whether the access token is still known. Dialogs are
 * found by fragment tag and waited for, because they appear only after the screens' calls answer.
 */
package com.evrofen.android.app.feature.main

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.evrofen.android.AppScreens
import com.evrofen.android.AppScreens.Companion.EMAIL
import com.evrofen.android.R
import com.evrofen.android.app.feature.account.AccountClosureActivity
import com.evrofen.android.app.feature.account.AccountClosureNoticeActivity
import com.evrofen.android.app.feature.account.AccountClosureThanksActivity
import com.evrofen.android.app.feature.debug.DebugEnvironmentActivity
import com.evrofen.android.app.feature.landing.LandingActivity
import com.evrofen.android.app.feature.signin.signin.SignInActivity
import com.evrofen.android.client.environment.Environment
import com.evrofen.android.client.response.Balance
import com.evrofen.android.databinding.ActivityAccountClosureBinding
import com.evrofen.android.databinding.ActivityDebugEnvironmentBinding
import com.evrofen.android.databinding.ActivityMainBinding
import com.evrofen.android.databinding.DialogContactSupportBinding
import com.evrofen.android.databinding.ViewMainAccountBinding
import com.jakewharton.processphoenix.ProcessPhoenix
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import unnamed.IntercomManagerImpl

/** The account tab's own lines, signed in, against the stand-in server: close account, the debug screen, sign out. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AccountTabTest {
    private val app = AppScreens()

    @After
    fun tearDown() = app.close()


    /** The app from its launcher, signed in, on the account tab. */
    private fun accountTab(): Pair<Activity, ViewMainAccountBinding> {
        app.signIn()
        // The landing screen starts the main screen, which app.next returns as a running activity.
        val main = app.next(app.open(LandingActivity::class.java))
        val binding = ActivityMainBinding.bind(app.root(main))
        binding.bottomNavigationView.selectedItemId = R.id.navigationAccount
        // The tab's views are only used once the tab is shown.
        app.settle { binding.accountView.takeIf { it.isShown } }
        return main to binding.accountView.binding
    }

    /**
     * settle retries until a fragment with the tag exists; the safe cast gives null until then.
     */
    private fun dialog(activity: Activity, tag: String): DialogFragment =
        app.settle { (activity as FragmentActivity).supportFragmentManager.findFragmentByTag(tag) as DialogFragment? }

    @Test
    fun atZeroBalanceClosingIsConfirmedThenTheNoticeAndThanksShow() {
        val (main, account) = accountTab()
        val closure = app.next(main, account.closeAccountSettingsLineView)
        app.tap(ActivityAccountClosureBinding.bind(app.root(closure)).closeButton)
        // Tapping yes in the confirm dialog is what closes the account.
        app.tap(dialog(closure, "confirm").requireView().findViewById(R.id.yesButton))
        val notice = app.next(closure)
        assertEquals(AccountClosureNoticeActivity::class.java, notice.javaClass)
        assertTrue(app.server.settings.closed(EMAIL))
        // Closing also clears the stored access token, so the app is signed out.
        assertNull(app.component.storeProvider.get().accessToken)
        app.tap(notice.findViewById(R.id.returnButton))
        val thanks = app.next(notice)
        assertEquals(AccountClosureThanksActivity::class.java, thanks.javaClass)
        app.tap(thanks.findViewById(R.id.returnButton))
        assertEquals(MainActivity::class.java.name, app.nextIntent(thanks).component?.className)
    }

    @Test
    fun withABalanceClosingStaysDisabledAndTheContactDialogShows() {
        val (main, account) = accountTab()
        // The balance is set after the tab has loaded but before the closure screen opens, so that
        // screen sees 0.5 BTC.
        app.server.setBalance(EMAIL, Balance("btc", balance = BigDecimal("0.5"), available = BigDecimal("0.5")))
        val closure = app.next(main, account.closeAccountSettingsLineView)
        assertEquals(AccountClosureActivity::class.java, closure.javaClass)
        assertTrue(dialog(closure, "contact").dialog!!.isShowing)
        assertFalse(ActivityAccountClosureBinding.bind(app.root(closure)).closeButton.isEnabled)
        assertFalse(app.server.settings.closed(EMAIL))
        app.tap(DialogContactSupportBinding.bind(dialog(closure, "contact").requireView()).contactButton)
        // The contact button opens the messenger with an empty message.
        assertEquals("", (app.component.intercomManagerProvider.get() as IntercomManagerImpl).messengerMessage)
    }

    @Test
    fun theDebugScreenSwitchesTheEnvironmentSavesItAndRestartsTheApp() {
        val (main, account) = accountTab()
        // The long press is made only once the version text has loaded, since that text view is
        // the way into the debug screen.
        app.settle { account.versionTextView.text.toString().takeIf { it == "v1.0 - 1" } }
        account.versionTextView.performLongClick()
        val debug = app.next(main)
        assertEquals(DebugEnvironmentActivity::class.java, debug.javaClass)
        app.tap(ActivityDebugEnvironmentBinding.bind(app.root(debug)).stagingRadioButton)
        assertEquals(Environment.STAGING, app.component.storeProvider.get().environment)
        // nextStartedActivity returns null once the queue is empty, which ends the sequence; last
        // keeps the final start, the restart, and throws if there was none.
        val rebirth = generateSequence { org.robolectric.Shadows.shadowOf(debug).nextStartedActivity }.last()
        assertEquals(ProcessPhoenix::class.java.name, rebirth.component?.className)
        // The restart activity carries the intents it relaunches under this extra; exactly one is
        // expected, the landing screen.
        val restart = rebirth.getParcelableArrayListExtra<Intent>("phoenix_restart_intents")!!.single()
        assertEquals(LandingActivity::class.java.name, restart.component?.className)
    }

    @Test
    fun signingOutRevokesTheTokenAndShowsTheSignInScreen() {
        val (main, account) = accountTab()
        val token = app.component.storeProvider.get().accessToken!!
        // Checking the token against the server before signing out shows that the later false
        // result comes from the sign-out.
        assertTrue(app.serverAccepts(token))
        app.tap(account.signOutButton)
        assertEquals(SignInActivity::class.java.name, app.nextIntent(main).component?.className)
        assertFalse(app.serverAccepts(token))
        assertNull(app.component.storeProvider.get().accessToken)
    }
}
