/*
 * Attached to a Hilt_VerifyPinCodeIdentityActivity as an OnContextAvailableListener, it triggers
 * the activity's own injection as soon as the context arrives, ahead of the activity's onCreate
 * code that uses the injected fields.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.evrofen.android.app.feature.setting.security.pincode.verify_identity.Hilt_VerifyPinCodeIdentityActivity;

public final class VerifyPinCodeIdentityContextListener implements OnContextAvailableListener {
    public final Hilt_VerifyPinCodeIdentityActivity activity;

    public VerifyPinCodeIdentityContextListener(Hilt_VerifyPinCodeIdentityActivity activity) {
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
