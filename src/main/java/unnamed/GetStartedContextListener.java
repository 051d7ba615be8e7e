/*
 * Listener that a get-started activity registers on itself so that its member injection runs once
 * its context is ready. It keeps the activity it was made for and uses the context it receives
 * only as the trigger.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.evrofen.android.app.feature.onboarding.getstarted.Hilt_GetStartedActivity;

public final class GetStartedContextListener implements OnContextAvailableListener {
    public final Hilt_GetStartedActivity activity;

    public GetStartedContextListener(Hilt_GetStartedActivity activity) {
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
