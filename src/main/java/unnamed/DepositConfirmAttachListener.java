/*
 * Context-available callback holding one deposit-confirm activity: once the activity reports its
 * context, the listener calls inject on that same instance. Members injected into it are set from
 * that point on, not before.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.evrofen.android.app.feature.deposit.crypto.confirm.Hilt_DepositConfirmActivity;

public final class DepositConfirmAttachListener implements OnContextAvailableListener {
    public final Hilt_DepositConfirmActivity activity;

    public DepositConfirmAttachListener(Hilt_DepositConfirmActivity activity) {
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
