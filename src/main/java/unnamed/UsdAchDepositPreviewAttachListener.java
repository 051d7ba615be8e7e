/*
 * Runs member injection on the ACH deposit preview activity only once a context exists, using the
 * activity captured at construction.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.evrofen.android.app.feature.deposit.usd.ach.preview.Hilt_UsdAchDepositPreviewActivity;

public final class UsdAchDepositPreviewAttachListener implements OnContextAvailableListener {
    /**
     * Assigned once, so repeated callbacks always inject this same preview activity, whatever
     * context is supplied.
     */
    public final Hilt_UsdAchDepositPreviewActivity activity;

    public UsdAchDepositPreviewAttachListener(Hilt_UsdAchDepositPreviewActivity activity) {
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
