/*
 * Starts the app at LandingActivity against the in-process server and checks where it routes. It
 * goes to the store page when the server requires a newer version, and to verification when a
 * signed-in user owes identity details. Otherwise it goes to MainActivity, whose home and wallet
 * tabs are checked both signed in and signed out.
 */
package com.evrofen.android.app.feature.landing

import android.app.Activity
import android.view.ViewGroup
import com.evrofen.android.AppScreens
import com.evrofen.android.AppScreens.Companion.EMAIL
import com.evrofen.android.R
import com.evrofen.android.app.feature.main.MainActivity
import com.evrofen.android.app.feature.onboarding.getstarted.GetStartedActivity
import com.evrofen.android.app.feature.onboarding.verifyaccount.VerifyAccountActivity
import com.evrofen.android.client.model.Platform
import com.evrofen.android.client.response.IdentityRequirement
import com.evrofen.android.databinding.ActivityMainBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** The app from its launcher, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LauncherTest {
    private val app = AppScreens()

    @After
    fun tearDown() = app.close()

    /** Opens the launcher activity and the screen it starts, once the app's calls have answered. */
    private fun launch(): Activity {
        val landing = app.open(LandingActivity::class.java)
        // nextIntent waits until the landing screen starts something, which means its startup
        // calls have answered.
        val intent = app.nextIntent(landing)
        assertEquals(MainActivity::class.java.name, intent.component?.className)
        // Main is opened with the exact intent that landing sent, so any extras reach the screen.
        return app.open(MainActivity::class.java, intent)
    }

    @Test
    fun onlyANewerRequiredVersionOpensTheStorePage() {
        // The app's own version (1.0) is enough.
        app.server.setMinVersion(Platform.ANDROID, "1.0")
        // launch asserts that MainActivity is started, which shows the app's version passes a
        // minimum of 1.0.
        launch()
        // With a minimum above the app's own version, landing starts a market intent for the app's
        // package instead of main.
        app.server.setMinVersion(Platform.ANDROID, "999.0.0")
        val landing = app.open(LandingActivity::class.java)
        assertEquals("market://details?id=com.evrofen.android", app.nextIntent(landing).dataString)
    }

    @Test
    fun signedInWithIdentityDetailsOwedTheLauncherOpensVerification() {
        app.signIn()
        val identity = app.server.signIn.identity(EMAIL)
        // Replaces only the requirements list and keeps the rest of the stored identity.
        // ADDRESS_REQUIRED is the detail still owed.
        app.server.setIdentity(EMAIL, identity.copy(requirements = listOf(IdentityRequirement.ADDRESS_REQUIRED)))
        val landing = app.open(LandingActivity::class.java)
        assertEquals(VerifyAccountActivity::class.java.name, app.nextIntent(landing).component?.className)
    }

    @Test
    fun signedOutTheMainScreenOffersSignInAndSignUp() {
        val home = ActivityMainBinding.bind(app.root(launch())).homeView.binding
        // The welcome layout shows only once the signed-out state has loaded, so the test waits
        // for it before checking the balance layout.
        app.settle { home.welcomeLinearLayout.takeIf { it.isShown } }
        assertFalse(home.balanceLinearLayout.isShown)
    }

    @Test
    fun signedOutADepositOpensTheGetStartedScreen() {
        val main = launch()
        val binding = ActivityMainBinding.bind(app.root(main))
        // Switching the bottom navigation to the wallet tab brings up the deposit button that is
        // tapped next.
        binding.bottomNavigationView.selectedItemId = R.id.navigationWallet
        val getStarted = app.next(main, binding.walletView.binding.depositButton)
        assertEquals(GetStartedActivity::class.java, getStarted.javaClass)
    }

    @Test
    fun signedInTheMainScreenShowsTheServersMarkets() {
        app.signIn()
        val main = launch()
        val binding = ActivityMainBinding.bind(app.root(main))
        // A first sign-in offers to enable biometrics; the markets are on home.
        app.settle { (main as MainActivity).supportFragmentManager.findFragmentByTag("BiometricPromptDialog") }
        binding.bottomNavigationView.selectedItemId = R.id.navigationHome
        // "BTC/USD" is one of the demo markets that AppScreens' default server is created with.
        app.shows(main, "BTC/USD")
        assertFalse(binding.homeView.binding.welcomeLinearLayout.isShown)
    }
}
