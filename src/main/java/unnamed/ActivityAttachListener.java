package unnamed;

import android.content.Context;

import com.evrofen.android.app.feature.debug.Hilt_DebugEnvironmentActivity;

public final class ActivityAttachListener implements ContextAvailableListener {
    public final Hilt_DebugEnvironmentActivity activity;

    public ActivityAttachListener(Hilt_DebugEnvironmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAttach(Context context) {
        this.activity.inject();
    }
}
