/*
 * Serves as the OnContextAvailableListener of a Hilt_UsdWithdrawDoneActivity and makes the
 * activity inject itself once its context is available, ahead of the activity's own onCreate code.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.evrofen.android.app.feature.withdraw.usd.done.Hilt_UsdWithdrawDoneActivity;

public final class UsdWithdrawDoneAttachListener implements OnContextAvailableListener {
    public final Hilt_UsdWithdrawDoneActivity activity;

    public UsdWithdrawDoneAttachListener(Hilt_UsdWithdrawDoneActivity activity) {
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
