/*
 * Postpones member injection of the USD deposit selection activity until a context is available,
 * then injects the activity stored here.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.evrofen.android.app.feature.deposit.usd.selection.Hilt_UsdDepositSelectionActivity;

public final class UsdDepositSelectionAttachListener implements OnContextAvailableListener {
    /**
     * Fixed at construction, so each callback injects this same activity, whatever context it is
     * handed.
     */
    public final Hilt_UsdDepositSelectionActivity activity;

    public UsdDepositSelectionAttachListener(Hilt_UsdDepositSelectionActivity activity) {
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
