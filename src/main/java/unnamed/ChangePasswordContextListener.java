/*
 * Defers member injection of a ChangePasswordActivity until its context becomes available, then
 * forwards that callback to the activity's inject method.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.evrofen.android.app.feature.setting.changepassword.Hilt_ChangePasswordActivity;

public final class ChangePasswordContextListener implements OnContextAvailableListener {
    public final Hilt_ChangePasswordActivity activity;

    public ChangePasswordContextListener(Hilt_ChangePasswordActivity activity) {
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
