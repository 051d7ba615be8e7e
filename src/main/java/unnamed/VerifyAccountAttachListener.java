/*
 * Calls inject() on the held verify-account activity when its context becomes available; this only
 * happens once the activity registers the object as an OnContextAvailableListener.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.evrofen.android.app.feature.onboarding.verifyaccount.Hilt_VerifyAccountActivity;

public final class VerifyAccountAttachListener implements OnContextAvailableListener {
    public final Hilt_VerifyAccountActivity activity;

    public VerifyAccountAttachListener(Hilt_VerifyAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.activity.inject();
    }
}
