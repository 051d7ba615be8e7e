/*
 * Opens the notification settings from the account tab and tests the "all notifications" switch
 * together with the system prompt for POST_NOTIFICATIONS. Taps are dispatched as raw touch events.
 * The prompt is answered by calling the screen's onRequestPermissionsResult with the request
 * Robolectric recorded, granting the permission on the shadow first when the answer is yes.
 * Outcomes are read from the switches and from notificationEnabled in the store from
 * app.component.
 */
package com.evrofen.android.app.feature.setting.notification

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Parcelable
import android.view.MotionEvent
import android.view.View
import com.evrofen.android.AppScreens
import com.evrofen.android.R
import com.evrofen.android.app.feature.main.MainActivity
import com.evrofen.android.app.feature.main.MainTab
import com.evrofen.android.databinding.ActivityMainBinding
import com.evrofen.android.databinding.ActivitySettingNotificationBinding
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
import org.robolectric.shadows.ShadowLooper

/** The notification categories from the account tab, with the system's permission prompt. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class NotificationSettingsTest {
    private val app = AppScreens()

    @After
    fun tearDown() = app.close()


    /** The notification settings as the account tab's line opens them. */
    private fun notificationSettings(): Activity {
        // Every test here needs a signed-in user, so the helper signs in.
        app.signIn()
        // The cast picks the Parcelable overload of putExtra, starting MainActivity on the account
        // tab.
        val main = app.open(MainActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("extra_key", MainTab.ACCOUNT as Parcelable))
        return app.next(main, ActivityMainBinding.bind(app.root(main)).accountView.binding.notificationSettingsLineView)
    }

    /** A finger's tap on [view]: down, then up. */
    private fun touch(view: View) {
        // A down and then an up event at (1, 1), a point inside the view, so the view sees a
        // complete tap.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1f, 1f, 0))
        }
        // Lets the work the tap posted run before the caller checks.
        ShadowLooper.idleMainLooper()
    }

    /** Answers the system's permission prompt. */
    private fun answerPrompt(screen: Activity, grant: Boolean) {
        // Waits until the screen has asked for a permission; the shadow records the last request.
        val request = app.settle { shadowOf(screen).lastRequestedPermission }
        // The screen must ask for exactly one permission, POST_NOTIFICATIONS.
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        // Granting on the shadow first makes later permission checks agree with the answer passed
        // below.
        if (grant) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val result = if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        // Passes back the request's own code and permissions with one result, as the system would
        // after the prompt.
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(result))
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun theCategoriesChosenAreKeptOnceThePromptIsGranted() {
        val screen = notificationSettings()
        val binding = ActivitySettingNotificationBinding.bind(app.root(screen))
        touch(binding.allNotificationsTileView.notificationSwitch)
        answerPrompt(screen, grant = true)
        val preferences = app.component.storeProvider.get()
        // Saved once granted, and the switches show what was saved: all three on.
        app.settle { binding.newsPriceAlertsTileView.notificationSwitch.isChecked.takeIf { it } }
        // Once the prompt is granted, the store's notificationEnabled is true.
        assertTrue(preferences.notificationEnabled)
        touch(binding.newsPriceAlertsTileView.notificationSwitch)
        // Turning one category off must also turn the "all notifications" switch off.
        app.settle { (!binding.allNotificationsTileView.notificationSwitch.isChecked).takeIf { it } }
        // notificationEnabled follows the "all" switch and becomes false.
        assertFalse(preferences.notificationEnabled)
        // The other category keeps its state; only the one touched goes off.
        assertTrue(binding.accountActivityTileView.notificationSwitch.isChecked)
        assertFalse(binding.newsPriceAlertsTileView.notificationSwitch.isChecked)
    }

    @Test
    fun aDeniedPromptExplainsAndKeepsNothing() {
        val screen = notificationSettings()
        touch(ActivitySettingNotificationBinding.bind(app.root(screen)).allNotificationsTileView.notificationSwitch)
        answerPrompt(screen, grant = false)
        // A refused prompt shows the permission failure message.
        app.shows(screen, screen.getString(R.string.notification_permission_failure))
        // Nothing is saved: notificationEnabled stays false.
        assertFalse(app.component.storeProvider.get().notificationEnabled)
    }
}
