/*
 * Keeps a reference to the two-factor settings activity and, when the context-available callback
 * fires, asks that activity to inject itself. The listener holds no other state, and the Context
 * it receives is never read.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.evrofen.android.app.feature.setting.twofa.Hilt_SettingTwoFactorAuthenticationActivity;

public final class SettingTwoFactorAuthenticationContextListener implements OnContextAvailableListener {
    public final Hilt_SettingTwoFactorAuthenticationActivity activity;

    public SettingTwoFactorAuthenticationContextListener(Hilt_SettingTwoFactorAuthenticationActivity activity) {
        this.activity = activity;
    }

    /**
     * Injection waits until the activity's context exists, then calls inject on the activity.
     */
    @Override
    public final void onContextAvailable(Context context) {
        // Injection is left to the activity's own inject method.
        activity.inject();
    }
}
