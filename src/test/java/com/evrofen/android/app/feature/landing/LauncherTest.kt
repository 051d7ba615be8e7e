package com.evrofen.android.app.feature.landing

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evrofen.android.Main
import com.evrofen.android.R
import com.evrofen.android.app.feature.main.MainActivity
import com.evrofen.android.client.environment.Environment
import com.evrofen.android.client.model.Platform
import com.evrofen.android.databinding.ActivityMainBinding
import com.evrofen.stub.keystore.AndroidKeyStoreStandIn
import com.evrofen.stub.server.ApiServer
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLooper
import unnamed.AppComponent

/** The app from its launcher, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LauncherTest {
    private val server = ApiServer().start().withDemoMarkets()

    @Before
    fun setUp() {
        System.setProperty(Environment.SERVER_PROPERTY, server.url)
        AndroidKeyStoreStandIn.install()
    }

    @After
    fun tearDown() {
        server.close()
        System.clearProperty(Environment.SERVER_PROPERTY)
    }

    /** Opens the launcher activity and the screen it starts, once the app's calls have answered. */
    private fun launch(): Activity {
        val landing = Robolectric.buildActivity(LandingActivity::class.java).setup().get()
        val next = settle { shadowOf(landing).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, next.component?.className)
        return Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
    }

    private fun <T : Any> settle(value: () -> T?): T {
        repeat(50) {
            ShadowLooper.idleMainLooper()
            value()?.let { return it }
            Thread.sleep(100)
        }
        throw AssertionError("nothing came")
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aNewerRequiredVersionOpensTheStorePage() {
        server.setMinVersion(Platform.ANDROID, "999.0.0")
        val landing = Robolectric.buildActivity(LandingActivity::class.java).setup().get()
        val next = settle { shadowOf(landing).nextStartedActivity }
        assertEquals("market://details?id=com.evrofen.android", next.dataString)
    }

    @Test
    fun signedOutTheMainScreenOffersSignInAndSignUp() {
        val home = ActivityMainBinding.bind(launch().findViewById<ViewGroup>(android.R.id.content).getChildAt(0)).homeView.binding
        settle { home.welcomeLinearLayout.takeIf { it.isShown } }
        assertFalse(home.balanceLinearLayout.isShown)
    }

    @Test
    fun signedInTheMainScreenShowsTheServersMarkets() {
        server.addUser("ann@example.com", "right password")
        val component = (RuntimeEnvironment.getApplication() as Main).component as AppComponent
        assertTrue(component.userRepositoryProvider.get().signIn("ann@example.com", "right password", null)
            .timeout(10, TimeUnit.SECONDS).blockingGet().isRight)

        val main = launch()
        val binding = ActivityMainBinding.bind(main.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        // A first sign-in offers the account settings on the account tab; the markets are on home.
        settle { binding.accountView.takeIf { it.isShown } }
        binding.bottomNavigationView.selectedItemId = R.id.navigationHome
        settle { texts(main.window.decorView).takeIf { "BTC/USD" in it } }
        assertFalse(binding.homeView.binding.welcomeLinearLayout.isShown)
    }
}
