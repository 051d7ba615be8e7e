/*
 * Attached to a Hilt_UsdWireDepositActivity as an OnContextAvailableListener, it makes the
 * activity inject itself once the context is available, before the activity's own onCreate code
 * uses injected fields.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.evrofen.android.app.feature.deposit.usd.wire.Hilt_UsdWireDepositActivity;

public final class UsdWireDepositAttachListener implements OnContextAvailableListener {
    public final Hilt_UsdWireDepositActivity activity;

    public UsdWireDepositAttachListener(Hilt_UsdWireDepositActivity activity) {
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
