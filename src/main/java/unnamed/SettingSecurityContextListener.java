/*
 * Keeps a reference to the security settings activity and calls that activity's inject on the
 * context-available callback; nothing is injected before the callback arrives.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.evrofen.android.app.feature.setting.security.Hilt_SettingSecurityActivity;

public final class SettingSecurityContextListener implements OnContextAvailableListener {
    public final Hilt_SettingSecurityActivity activity;

    public SettingSecurityContextListener(Hilt_SettingSecurityActivity activity) {
        this.activity = activity;
    }

    /**
     * Injection waits until the activity's context exists, then calls inject on the activity.
     */
    @Override
    public final void onContextAvailable(Context context) {
        // The Context passed in is not read; only the callback's timing matters here.
        activity.inject();
    }
}
