/*
 * Holds one generated activity base and calls its inject method when the context callback fires.
 * The Context argument is never read, so injection depends only on when the activity dispatches
 * this listener. Registering a new instance again would run inject again.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.evrofen.android.app.feature.withdraw.crypto.amount.Hilt_WithdrawAmountActivity;

public final class WithdrawAmountAttachListener implements OnContextAvailableListener {
    /**
     * Public and final: this one activity is set at construction.
     */
    public final Hilt_WithdrawAmountActivity activity;

    public WithdrawAmountAttachListener(Hilt_WithdrawAmountActivity activity) {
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
