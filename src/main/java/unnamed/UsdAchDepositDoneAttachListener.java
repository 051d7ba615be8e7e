/*
 * Defers member injection of the ACH deposit done activity until its context is available, then
 * injects the stored activity.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.evrofen.android.app.feature.deposit.usd.ach.done.Hilt_UsdAchDepositDoneActivity;

public final class UsdAchDepositDoneAttachListener implements OnContextAvailableListener {
    /**
     * Fixed at construction; each callback injects this activity and ignores which context
     * arrived.
     */
    public final Hilt_UsdAchDepositDoneActivity activity;

    public UsdAchDepositDoneAttachListener(Hilt_UsdAchDepositDoneActivity activity) {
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
