/*
 * Holds one reset-password activity and runs that activity's inject when the context-available
 * callback fires, so member injection is tied to that callback rather than to the constructor.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.evrofen.android.app.feature.signin.resetpassword.Hilt_ResetPasswordActivity;

public final class ResetPasswordContextListener implements OnContextAvailableListener {
    public final Hilt_ResetPasswordActivity activity;

    public ResetPasswordContextListener(Hilt_ResetPasswordActivity activity) {
        this.activity = activity;
    }

    /**
     * Injection waits until the activity's context exists, then calls inject on the activity.
     */
    @Override
    public final void onContextAvailable(Context context) {
        // The Context passed in is ignored; the activity builds its injection itself.
        activity.inject();
    }
}
