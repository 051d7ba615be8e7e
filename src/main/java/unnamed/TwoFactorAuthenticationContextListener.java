/*
 * Postpones member injection of the two-factor authentication activity until a context is
 * available, then injects the activity given at construction.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.evrofen.android.app.feature.twofa.Hilt_TwoFactorAuthenticationActivity;

public final class TwoFactorAuthenticationContextListener implements OnContextAvailableListener {
    /**
     * Assigned once in the constructor; the callback always injects this activity, never the
     * context it receives.
     */
    public final Hilt_TwoFactorAuthenticationActivity activity;

    public TwoFactorAuthenticationContextListener(Hilt_TwoFactorAuthenticationActivity activity) {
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
