/*
 * Contract between the settings view and its presenter: the view renders NotificationState and
 * exposes these five streams as the presenter's input.
 */
package unnamed

import com.evrofen.android.app.feature.setting.notification.NotificationState
import io.reactivex.Observable

/**
 * The notification settings screen: the value each switch asks for, and a signal once the
 * notification permission is granted.
 */
interface NotificationSettingsRenderer : Renderer<NotificationState> {
    val allNotificationClicks: Observable<Boolean>
    val accountActivityClicks: Observable<Boolean>
    val securityAlertsClicks: Observable<Boolean>
    val newsPriceAlertsClicks: Observable<Boolean>
    val updateNotification: Observable<Unit>
}
