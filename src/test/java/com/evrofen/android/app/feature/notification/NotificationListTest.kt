/*
 * Seeds the queue file the inbox reads from the app's cache directory, with one JSON message per
 * line serialised by the app's own ObjectMapper. It then opens the inbox and checks that both
 * messages appear.
 */
package com.evrofen.android.app.feature.notification

import android.content.Intent
import com.evrofen.android.AppScreens
import java.io.File
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import unnamed.JsonModule
import unnamed.PushMessage

/** The inbox shows the pushed messages the app stored (one JSON message a line in its queue file). */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class NotificationListTest {
    private val app = AppScreens()

    @After
    fun tearDown() = app.close()

    @Test
    fun theStoredMessagesShow() {
        val context = RuntimeEnvironment.getApplication()
        val mapper = JsonModule.provideObjectMapper()
        // Written before the activity opens, so the inbox finds the messages when it first loads.
        File(context.cacheDir, "queue-notification").writeText(
            listOf(PushMessage(title = "Deposit received", body = "1 BTC arrived"), PushMessage(title = "Price alert", body = "BTC is up"))
                .joinToString("\n") { mapper.writeValueAsString(it) },
        )
        val inbox = app.open(NotificationListActivity::class.java, Intent(context, NotificationListActivity::class.java))
        // One message is found by its body and the other by its title, which shows both fields
        // reach the list.
        app.shows(inbox, "1 BTC arrived")
        app.shows(inbox, "Price alert")
    }
}
