/*
 * Opens the system notification settings for the activity's own package, naming the package in the
 * expected extra, and starts them for a result with request code 1.
 */
package unnamed

import android.content.Intent
import android.provider.Settings
import com.evrofen.android.app.feature.setting.notification.SettingNotificationActivity

class NotificationSettingsOpener(private val receiver: SettingNotificationActivity) :
    Function0<Unit> {
    override fun invoke() {
        val packageName = receiver.packageName
        Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
            putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
        }.also { intent -> receiver.startActivityForResult(intent, 1) }
    }
}
