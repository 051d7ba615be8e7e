/*
 * Defers member injection of a CreateAccountActivity until its context becomes available, then
 * forwards that callback to the activity's inject method.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.evrofen.android.app.feature.onboarding.createaccount.Hilt_CreateAccountActivity;

public final class CreateAccountContextListener implements OnContextAvailableListener {
    public final Hilt_CreateAccountActivity activity;

    public CreateAccountContextListener(Hilt_CreateAccountActivity activity) {
        this.activity = activity;
    }

    /**
     * Injection waits until the activity's context exists, then calls inject on the activity.
     */
    @Override
    public final void onContextAvailable(Context context) {
        // The context passed in is ignored; only the held activity is used.
        activity.inject();
    }
}
