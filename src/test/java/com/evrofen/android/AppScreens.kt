package com.evrofen.android

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evrofen.android.app.core.AbstractActivity
import com.evrofen.android.app.feature.landing.LandingActivity
import com.evrofen.android.app.feature.main.MainActivity
import com.evrofen.android.app.feature.main.MainTab
import com.evrofen.android.client.environment.Environment
import com.evrofen.stub.keystore.AndroidKeyStoreStandIn
import com.evrofen.stub.server.ApiServer
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import unnamed.ActivityNavigator
import unnamed.AppComponent

/**
 * The app's screens in a test, as a user meets them: the stand-in server in-process, the app
 * started lazily on it (tests use @LazyApplication), screens opened with the intents the app
 * builds, and what they show. The app's calls run on io threads, so each look waits for them.
 */
class AppScreens(val server: ApiServer = ApiServer().start().withDemoMarkets()) : AutoCloseable {
    init {
        System.setProperty(Environment.SERVER_PROPERTY, server.url)
        AndroidKeyStoreStandIn.install()
    }

    /** Robolectric's network lacks the internet capability: here the device is online, and the app's feed connected. */
    private val online by lazy {
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
        val component = (RuntimeEnvironment.getApplication() as Main).component as AppComponent
        component.storageProvider.get().run { stop(); start() }
        // As on a device, the app's feed is connected before the user reaches a screen.
        settle { server.subscribedFeeds().takeIf { it.isNotEmpty() } }
        component
    }

    val component: AppComponent get() = online

    /** A user on the server, signed in through the app's own repository (the session is stored). */
    fun signIn(email: String = EMAIL, password: String = PASSWORD) {
        server.addUser(email, password)
        assertTrue(component.userRepositoryProvider.get().signIn(email, password, null)
            .timeout(10, TimeUnit.SECONDS).blockingGet().isRight)
    }

    fun <A : Activity> open(type: Class<A>, intent: Intent? = null): A =
        online.let { Robolectric.buildActivity(type, intent).setup().get() }

    /** The intent with which [from] starts its next screen. */
    fun nextIntent(from: Activity): Intent = settle { shadowOf(from).nextStartedActivity }

    /** Opens the screen that [from] starts (once [tapping] is tapped), with the intent it was started with. */
    fun next(from: Activity, tapping: View? = null): Activity {
        val intent = if (tapping == null) nextIntent(from) else tapForNext(from, tapping)
        @Suppress("UNCHECKED_CAST")
        return open(Class.forName(intent.component!!.className) as Class<Activity>, intent)
    }

    /** The main screen on [tab], opened from the launcher with the intent the app's navigator makes for it. */
    fun openTab(tab: MainTab): MainActivity {
        val landing = open(LandingActivity::class.java)
        nextIntent(landing)
        ActivityNavigator(landing as AbstractActivity).openTab(tab)
        return next(landing) as MainActivity
    }

    /** The root view of the screen's content, once the screen has set it. */
    fun root(activity: Activity): View = settle { activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) }

    /** Opens the screen that the app's navigator starts from a screen of the app. */
    fun navigate(go: ActivityNavigator.() -> Unit): Activity {
        val from = Robolectric.buildActivity(MainActivity::class.java).get()
        ActivityNavigator(from as AbstractActivity).go()
        return next(from)
    }

    fun <T : Any> settle(value: () -> T?): T {
        repeat(200) {
            ShadowLooper.idleMainLooper()
            value()?.let { return it }
            Thread.sleep(100)
        }
        throw AssertionError("nothing came")
    }

    /** The visible texts of the screen and of its open dialog. */
    fun texts(activity: Activity): List<String> =
        texts(activity.window.decorView) + (ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let(::texts) ?: emptyList())

    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Waits until [text] shows on the screen, in its dialog or in a toast. */
    fun shows(activity: Activity, text: String) {
        settle { (texts(activity).any { text in it } || ShadowToast.getTextOfLatestToast()?.contains(text) == true).takeIf { it } }
    }

    fun type(field: EditText, text: String) {
        field.setText(text)
        ShadowLooper.idleMainLooper()
    }

    fun tap(view: View) {
        settle { view.takeIf { it.isEnabled && it.isShown } }.performClick()
        ShadowLooper.idleMainLooper()
    }

    /** The user drags the list to its end and lets go. */
    fun scrollToBottom(list: RecyclerView) {
        list.scrollBy(0, 1_000_000)
        val setScrollState = RecyclerView::class.java.getDeclaredMethod("setScrollState", Int::class.javaPrimitiveType).apply { isAccessible = true }
        setScrollState(list, RecyclerView.SCROLL_STATE_DRAGGING)
        setScrollState(list, RecyclerView.SCROLL_STATE_IDLE)
        ShadowLooper.idleMainLooper()
    }

    /** Taps [view] until [from] starts its next screen: screens drop taps until their data is in, and a user taps again. */
    fun tapForNext(from: Activity, view: View): Intent {
        repeat(20) {
            tap(view)
            repeat(10) {
                ShadowLooper.idleMainLooper()
                shadowOf(from).nextStartedActivity?.let { return it }
                Thread.sleep(100)
            }
        }
        throw AssertionError("nothing came")
    }

    /** Whether the server takes [accessToken] on a signed-in call. */
    fun serverAccepts(accessToken: String): Boolean =
        OkHttpClient().newCall(Request.Builder().url("${server.url}/v1/user").header("Authorization", "Bearer $accessToken").build())
            .execute().use { it.isSuccessful }

    override fun close() {
        server.close()
        System.clearProperty(Environment.SERVER_PROPERTY)
    }

    companion object {
        const val EMAIL = "ann@example.com"
        const val PASSWORD = "Right password 1"
    }
}
