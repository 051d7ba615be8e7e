/*
 * A listener object that keeps a reference to one activity and, when the context becomes
 * available, asks that activity to inject itself.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.evrofen.android.app.feature.signin.resendlink.Hilt_ResendLinkActivity;

public final class ResendLinkContextListener implements OnContextAvailableListener {
    public final Hilt_ResendLinkActivity activity;

    public ResendLinkContextListener(Hilt_ResendLinkActivity activity) {
        this.activity = activity;
    }

    /**
     * Injection waits until the activity's context exists, then calls inject on the activity.
     */
    @Override
    public final void onContextAvailable(Context context) {
        // The Context argument is not read; only the moment of the callback matters.
        activity.inject();
    }
}
