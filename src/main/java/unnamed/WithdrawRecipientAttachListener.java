/*
 * Binds the recipient activity's generated base class to the context-available callback. On each
 * dispatch it calls the activity's inject method and leaves the Context unused, so registration
 * decides both when injection happens and how often.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.evrofen.android.app.feature.withdraw.crypto.recipient.Hilt_WithdrawRecipientActivity;

public final class WithdrawRecipientAttachListener implements OnContextAvailableListener {
    /**
     * Public final and fixed at construction.
     */
    public final Hilt_WithdrawRecipientActivity activity;

    public WithdrawRecipientAttachListener(Hilt_WithdrawRecipientActivity activity) {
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
