/*
 * Wraps the two-step verification activity's generated base class as an
 * OnContextAvailableListener. When the context arrives, it calls the activity's inject method and
 * nothing else. The Context parameter goes unused, so the time the listener is registered and
 * dispatched is what fixes when injection runs.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.evrofen.android.app.feature.withdraw.twostepverification.Hilt_WithdrawTwoStepVerificationActivity;

public final class WithdrawTwoStepVerificationAttachListener implements OnContextAvailableListener {
    /**
     * Public final, fixed by the constructor.
     */
    public final Hilt_WithdrawTwoStepVerificationActivity activity;

    public WithdrawTwoStepVerificationAttachListener(Hilt_WithdrawTwoStepVerificationActivity activity) {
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
