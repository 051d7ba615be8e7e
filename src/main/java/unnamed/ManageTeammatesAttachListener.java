/*
 * Connects the manage-teammates activity's context-available callback to its inject method. The
 * public final field ties the listener to the single activity it was built with, and the context
 * argument only marks when injection may run.
 */
package unnamed;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import com.evrofen.android.app.feature.main.account.manage.manage.Hilt_ManageTeammatesActivity;

public final class ManageTeammatesAttachListener implements OnContextAvailableListener {
    public final Hilt_ManageTeammatesActivity activity;

    public ManageTeammatesAttachListener(Hilt_ManageTeammatesActivity activity) {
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
