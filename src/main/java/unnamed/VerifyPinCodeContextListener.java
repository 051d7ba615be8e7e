/*
 * Registered as an OnContextAvailableListener on a Hilt_VerifyPinCodeActivity, it calls the
 * activity's inject() once the context is available, so injected fields are set before the
 * activity's onCreate code runs.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.evrofen.android.app.feature.setting.security.pincode.verify.Hilt_VerifyPinCodeActivity;

public final class VerifyPinCodeContextListener implements OnContextAvailableListener {
    public final Hilt_VerifyPinCodeActivity activity;

    public VerifyPinCodeContextListener(Hilt_VerifyPinCodeActivity activity) {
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
