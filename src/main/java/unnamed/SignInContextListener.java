/*
 * Holds one sign-in activity and calls that activity's inject when the context-available callback
 * arrives; the listener does nothing else and keeps no other state.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.evrofen.android.app.feature.signin.signin.Hilt_SignInActivity;

public final class SignInContextListener implements OnContextAvailableListener {
    public final Hilt_SignInActivity activity;

    public SignInContextListener(Hilt_SignInActivity activity) {
        this.activity = activity;
    }

    /**
     * Injection waits until the activity's context exists, then calls inject on the activity.
     */
    @Override
    public final void onContextAvailable(Context context) {
        // The Context argument goes unused.
        activity.inject();
    }
}
