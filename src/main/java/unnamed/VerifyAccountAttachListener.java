package unnamed;

import android.content.Context;

import com.evrofen.android.app.feature.onboarding.verifyaccount.Hilt_VerifyAccountActivity;

public final class VerifyAccountAttachListener implements ContextAvailableListener {
    public final Hilt_VerifyAccountActivity activity;

    public VerifyAccountAttachListener(Hilt_VerifyAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAttach(Context context) {
        this.activity.inject();
    }
}
