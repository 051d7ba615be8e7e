/*
 * Registered on a Hilt_VerifyPasswordActivity as an OnContextAvailableListener, it starts the
 * activity's injection once the context is available, before the activity's own onCreate code.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.evrofen.android.app.feature.setting.verifypassword.Hilt_VerifyPasswordActivity;

public final class VerifyPasswordContextListener implements OnContextAvailableListener {
    public final Hilt_VerifyPasswordActivity activity;

    public VerifyPasswordContextListener(Hilt_VerifyPasswordActivity activity) {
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
