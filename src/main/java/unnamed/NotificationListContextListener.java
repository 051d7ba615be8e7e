/*
 * Connects the notification-list activity's context-available callback to its inject method. The
 * public final field keeps the listener tied to the single activity it was built with, and the
 * context parameter only marks the moment injection may run.
 */
package unnamed;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import com.evrofen.android.app.feature.notification.Hilt_NotificationListActivity;

public final class NotificationListContextListener implements OnContextAvailableListener {
    public final Hilt_NotificationListActivity activity;

    public NotificationListContextListener(Hilt_NotificationListActivity activity) {
        this.activity = activity;
    }

    /**
     * Injection waits until the activity's context exists, then calls inject on the activity.
     */
    @Override
    public final void onContextAvailable(Context context) {
        activity.inject();
    }
}
