/*
 * Registered as an OnContextAvailableListener on a Hilt_UsdWithdrawConfirmActivity, it triggers
 * the activity's injection when the context arrives, so injected fields are set before its
 * onCreate code runs.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.evrofen.android.app.feature.withdraw.usd.confirm.Hilt_UsdWithdrawConfirmActivity;

public final class UsdWithdrawConfirmAttachListener implements OnContextAvailableListener {
    public final Hilt_UsdWithdrawConfirmActivity activity;

    public UsdWithdrawConfirmAttachListener(Hilt_UsdWithdrawConfirmActivity activity) {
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
