/*
 * The injection interface for the notification settings activity; its single method takes that
 * activity and returns nothing.
 */
package unnamed;

import com.evrofen.android.app.feature.setting.notification.SettingNotificationActivity;

public interface SettingNotificationActivityInjector {
    /**
     * Fills the given activity's injected members from the component.
     */
    void injectSettingNotificationActivity(SettingNotificationActivity activity);
}
