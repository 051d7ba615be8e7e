/*
 * Opens the main screen in Robolectric on a given tab from an explicit intent. It checks what the
 * account tab's rows start, what happens when the server ends the session, and when the
 * unsupported region dialog shows. Started intents are read one at a time with app.nextIntent, so
 * each check sees the activity that its own tap started.
 */
package com.evrofen.android.app.feature.main

import android.content.Intent
import android.view.View
import com.evrofen.android.AppScreens
import com.evrofen.android.R
import com.evrofen.android.app.feature.account.AccountClosureActivity
import com.evrofen.android.client.model.IdentityStatus
import com.evrofen.android.client.response.IndividualIdentityResponse
import com.evrofen.android.client.response.PublicIndividualIdentity
import com.evrofen.android.databinding.ActivityMainBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.annotation.experimental.LazyApplication
import unnamed.IntercomManagerImpl

/** The main screen's account tab and what the main screen does for a session: expiry, region, biometrics. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MainAccountTest {
    private val app = AppScreens()

    @After
    fun tearDown() = app.close()

    private fun open(tab: MainTab): MainActivity {
        // The cast makes putExtra take its Parcelable overload, so the tab is stored as a
        // Parcelable and not as a Serializable.
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("extra_key", tab as android.os.Parcelable)
        return app.open(MainActivity::class.java, intent)
    }

    private fun binding(main: MainActivity) = ActivityMainBinding.bind(app.root(main))

    @Test
    fun theAccountRowsOpenTheirScreens() {
        app.signIn()
        val main = open(MainTab.ACCOUNT)
        val account = binding(main).accountView.binding
        // Taps the row, or runs the given action, and checks the simple class name of the next
        // started intent; nextIntent consumes it, so the checks must follow the order of the taps.
        fun opens(row: View, screen: String, tap: (View) -> Unit = app::tap): Intent {
            tap(row)
            return app.nextIntent(main).also { assertEquals(screen, it.component!!.className.substringAfterLast('.')) }
        }
        opens(account.notificationSettingsLineView, "SettingNotificationActivity")
        opens(account.securitySettingsLineView, "SettingSecurityActivity")
        opens(account.verificationSettingsLineView, "VerifyAccountActivity")
        opens(account.paymentRelativeLayout, "LinkBankActivity")
        opens(account.verifyBankButton, "LinkBankActivity")
        val closure = opens(account.closeAccountSettingsLineView, "AccountClosureActivity")
        // No balance has been set for this user, so the closure screen is told that the balance is
        // zero.
        assertTrue(closure.getParcelableExtra<AccountClosureActivity.Extra>("extra_key")!!.zeroBalance)
        opens(account.versionTextView, "DebugEnvironmentActivity") { it.performLongClick() }
        app.tap(account.contactUsSettingsLineView)
        assertEquals("", (app.component.intercomManagerProvider.get() as IntercomManagerImpl).messengerMessage)
        // The help line names no target in the app: a tap restarts nothing.
        app.tap(account.helpSettingsLineView)
        // The pause lets any background work post to the main looper, and the idle then runs it,
        // so a late start would show up below.
        Thread.sleep(300)
        ShadowLooper.idleMainLooper()
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun anExpiredSessionEndsWithANoticeThenSignsOut() {
        app.signIn()
        val main = open(MainTab.HOME)
        // The sessions are ended after the main screen has opened; the tab switch then makes a
        // call that the server refuses.
        app.server.main.endSessions(AppScreens.EMAIL)
        binding(main).bottomNavigationView.selectedItemId = R.id.navigationAccount
        app.shows(main, "Session expired! Please sign in again.")
        assertEquals("GetStartedActivity", app.nextIntent(main).component!!.className.substringAfterLast('.'))
        assertNull(app.component.storeProvider.get().accessToken)
    }

    @Test
    fun theUnsupportedRegionNoticeShowsWhenTheServerSaysSo() {
        app.signIn()
        app.server.setIdentity(AppScreens.EMAIL, IndividualIdentityResponse(IdentityStatus.COUNTRY_NOT_SUPPORTED,
            identity = PublicIndividualIdentity(id = "1", email = AppScreens.EMAIL, firstName = "Ann", lastName = "Lee", complianceLevel = 0)))
        val main = open(MainTab.HOME)
        // The test passes once settle finds the dialog fragment by its tag, and it fails if the
        // fragment never appears.
        app.settle { main.supportFragmentManager.findFragmentByTag("unsupported_region") }
    }
}
