/*
 * Keeps the Hilt landing base activity from construction, so the context callback, which is handed
 * only a Context, can still call inject on it.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.evrofen.android.app.feature.landing.Hilt_LandingActivity;

public final class LandingAttachListener implements OnContextAvailableListener {
    public final Hilt_LandingActivity activity;

    public LandingAttachListener(Hilt_LandingActivity activity) {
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
