package unnamed

import com.evrofen.android.app.feature.notification.NotificationState

/**
 * The notification inbox screen as its presenter sees it.
 */
interface NotificationView : Renderer<NotificationState>
