/*
 * Context-available callback holding one deposit-send activity: once the activity reports its
 * context, the listener calls inject on that same instance. Members injected into it are set from
 * that point on, not before.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.evrofen.android.app.feature.deposit.crypto.send.Hilt_DepositSendActivity;

public final class DepositSendAttachListener implements OnContextAvailableListener {
    public final Hilt_DepositSendActivity activity;

    public DepositSendAttachListener(Hilt_DepositSendActivity activity) {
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
