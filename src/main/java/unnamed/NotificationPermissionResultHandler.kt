/*
 * Rx consumer for the permission outcome that keeps no state and only calls into the settings
 * activity, through its subject or its rationale dialog.
 */
package unnamed

import com.evrofen.android.app.feature.setting.notification.SettingNotificationActivity
import io.reactivex.functions.Consumer

/**
 * Answer to the notification permission prompt: a grant lets the screen save its settings, a
 * denial shows the dialog that leads to the system settings.
 */
class NotificationPermissionResultHandler(
    private val activity: SettingNotificationActivity
) : Consumer<PermissionResult> {
    override fun accept(result: PermissionResult) {
        if (result.granted) {
            // Only a Unit tick is sent; whatever subscribes to permissionGrantedSubject decides
            // what the grant triggers.
            activity.permissionGrantedSubject.onNext(Unit)
        } else {
            activity.showNotificationRationale()
        }
    }
}
