/*
 * Ties the success activity's generated base class to the context-available callback. Each time
 * the callback fires, it calls inject on that activity. The Context argument is not read, so
 * injection follows the listener's registration alone.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.evrofen.android.app.feature.withdraw.crypto.success.Hilt_WithdrawSuccessActivity;

public final class WithdrawSuccessAttachListener implements OnContextAvailableListener {
    /**
     * Public final and set once by the constructor.
     */
    public final Hilt_WithdrawSuccessActivity activity;

    public WithdrawSuccessAttachListener(Hilt_WithdrawSuccessActivity activity) {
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
