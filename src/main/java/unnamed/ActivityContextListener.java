/*
 * Holds the base activity privately and, each time the context-available callback is delivered,
 * calls its inject(); the context passed in is not used.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.evrofen.android.app.core.Hilt_AbstractActivity;

/**
 * Injects the activity as soon as its context is available, which is before onCreate runs.
 */
public final class ActivityContextListener implements OnContextAvailableListener {
    private final Hilt_AbstractActivity activity;

    public ActivityContextListener(Hilt_AbstractActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        activity.inject();
    }
}
