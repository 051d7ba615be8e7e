/*
 * Connects the main activity's context-available callback to its inject method. The public final
 * field keeps the listener bound to its one activity, and the context only marks the moment
 * injection may run.
 */
package unnamed;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import com.evrofen.android.app.feature.main.Hilt_MainActivity;

public final class MainAttachListener implements OnContextAvailableListener {
    public final Hilt_MainActivity activity;

    public MainAttachListener(Hilt_MainActivity activity) {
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
