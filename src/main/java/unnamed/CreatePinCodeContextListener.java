/*
 * Context-available callback tied to one create-PIN activity: when the activity reports that its
 * context exists, the listener calls inject on it. Injected members are filled only from that
 * moment, and always on the same instance the listener was built with.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.evrofen.android.app.feature.setting.security.pincode.create.Hilt_CreatePinCodeActivity;

public final class CreatePinCodeContextListener implements OnContextAvailableListener {
    public final Hilt_CreatePinCodeActivity activity;

    public CreatePinCodeContextListener(Hilt_CreatePinCodeActivity activity) {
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
