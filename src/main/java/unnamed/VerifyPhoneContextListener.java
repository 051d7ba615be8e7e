/*
 * Serves as the OnContextAvailableListener of a Hilt_VerifyPhoneActivity and makes the activity
 * inject itself when its context arrives, so injected fields are ready before its onCreate code.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.evrofen.android.app.feature.onboarding.verifyphone.Hilt_VerifyPhoneActivity;

public final class VerifyPhoneContextListener implements OnContextAvailableListener {
    public final Hilt_VerifyPhoneActivity activity;

    public VerifyPhoneContextListener(Hilt_VerifyPhoneActivity activity) {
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
