/*
 * Waits for the ACH deposit confirm activity's context to become available before running its
 * member injection on the activity held here.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.evrofen.android.app.feature.deposit.usd.ach.confirm.Hilt_UsdAchDepositConfirmActivity;

public final class UsdAchDepositConfirmAttachListener implements OnContextAvailableListener {
    /**
     * Set only in the constructor, so every callback injects the same activity, regardless of the
     * context argument.
     */
    public final Hilt_UsdAchDepositConfirmActivity activity;

    public UsdAchDepositConfirmAttachListener(Hilt_UsdAchDepositConfirmActivity activity) {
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
