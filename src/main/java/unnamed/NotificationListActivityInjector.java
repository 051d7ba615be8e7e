/*
 * Lets the DI graph supply a NotificationListActivity's dependencies through one typed method.
 */
package unnamed;

import com.evrofen.android.app.feature.notification.NotificationListActivity;

public interface NotificationListActivityInjector {
    /**
     * Fills the given activity's injected members from the component.
     */
    void injectNotificationListActivity(NotificationListActivity activity);
}
