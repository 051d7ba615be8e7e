package com.evrofen.android

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evrofen.android.app.feature.landing.LandingActivity
import com.evrofen.android.client.environment.Environment
import com.evrofen.android.client.response.Balance
import com.evrofen.stub.keystore.AndroidKeyStoreStandIn
import com.evrofen.stub.server.ApiServer
import java.math.BigDecimal
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLooper

/**
 * Runs the app on this machine (not a test; README's run command): starts the stand-in server
 * with a few markets, launches the app from its launcher under Robolectric, and prints what each
 * screen shows as the app moves on. `-Drun.email=... -Drun.password=...` adds that user to the
 * server.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AppRun {
    @Test
    fun run() {
        val server = ApiServer().start().withDemoMarkets()
        val email = System.getProperty("run.email")
        val password = System.getProperty("run.password")
        if (email != null && password != null) {
            server.addUser(email, password)
            server.setBalance(email, Balance("usd", BigDecimal("1000"), BigDecimal("1000")))
        }
        System.setProperty(Environment.SERVER_PROPERTY, server.url)
        AndroidKeyStoreStandIn.install()
        RuntimeEnvironment.getApplication()
        var screen: Activity = Robolectric.buildActivity(LandingActivity::class.java).setup().get()
        for (step in 1..5) {
            // The app's calls run on io threads; the screen is printed once their results are in.
            Thread.sleep(2000)
            ShadowLooper.idleMainLooper()
            println("${screen.javaClass.simpleName}: ${visibleTexts(screen.window.decorView).joinToString(" | ")}")
            val next = Shadows.shadowOf(screen).nextStartedActivity ?: break
            val name = next.component?.className ?: break
            @Suppress("UNCHECKED_CAST")
            screen = Robolectric.buildActivity(Class.forName(name) as Class<Activity>, next).setup().get()
        }
        server.close()
    }

    private fun visibleTexts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
