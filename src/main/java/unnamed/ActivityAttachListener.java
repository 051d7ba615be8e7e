/*
 * Calls inject() on the held activity when its context becomes available; this only happens once
 * the activity registers the object as an OnContextAvailableListener.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.evrofen.android.app.feature.debug.Hilt_DebugEnvironmentActivity;

public final class ActivityAttachListener implements OnContextAvailableListener {
    public final Hilt_DebugEnvironmentActivity activity;

    public ActivityAttachListener(Hilt_DebugEnvironmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.activity.inject();
    }
}
