/*
 * Holds one notification settings activity and runs that activity's inject when the
 * context-available callback fires; the listener keeps no other state and does nothing else.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.evrofen.android.app.feature.setting.notification.Hilt_SettingNotificationActivity;

public final class SettingNotificationContextListener implements OnContextAvailableListener {
    public final Hilt_SettingNotificationActivity activity;

    public SettingNotificationContextListener(Hilt_SettingNotificationActivity activity) {
        this.activity = activity;
    }

    /**
     * Injection waits until the activity's context exists, then calls inject on the activity.
     */
    @Override
    public final void onContextAvailable(Context context) {
        // The Context argument is ignored; the activity does its own injection.
        activity.inject();
    }
}
