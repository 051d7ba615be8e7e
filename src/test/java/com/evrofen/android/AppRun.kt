/*
 * Drives the app as a JUnit method so that Robolectric hosts it. It builds AppScreens and, if both
 * properties are set, seeds that user with a usd balance. It then opens the landing screen and
 * follows the chain of started activities for up to five steps, printing each screen's visible
 * texts. Each step sleeps, drains the main looper and looks for the next started intent. The run
 * stops early when a screen starts nothing or the intent has no explicit component.
 */
package com.evrofen.android

import android.app.Activity
import com.evrofen.android.app.feature.landing.LandingActivity
import com.evrofen.android.client.response.Balance
import java.math.BigDecimal
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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
        val app = AppScreens()
        val email = System.getProperty("run.email")
        val password = System.getProperty("run.password")
        // Both properties are needed; if either is missing, no user or balance is added.
        if (email != null && password != null) {
            app.server.addUser(email, password)
            app.server.setBalance(email, Balance("usd", BigDecimal("1000"), BigDecimal("1000")))
        }
        var screen: Activity = app.open(LandingActivity::class.java)
        // At most five screens are printed.
        for (step in 1..5) {
            // The app's calls run on io threads; the screen is printed once their results are in.
            Thread.sleep(2000)
            // Runs the main-thread work posted while the io results came in, so the printed texts
            // include it.
            ShadowLooper.idleMainLooper()
            println("${screen.javaClass.simpleName}: ${app.texts(screen).joinToString(" | ")}")
            // Robolectric's nextStartedActivity removes the intent from its queue, so each started
            // intent is followed once.
            val next = Shadows.shadowOf(screen).nextStartedActivity ?: break
            // An intent without an explicit component gives no class to open, so the run ends
            // there.
            val name = next.component?.className ?: break
            @Suppress("UNCHECKED_CAST")
            screen = app.open(Class.forName(name) as Class<Activity>, next)
        }
        // Stops the server and clears the server property that AppScreens set.
        app.close()
    }
}
