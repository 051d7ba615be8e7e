/*
 * Keeps a reference to the e-mail verification activity's generated base class. When the context
 * callback fires, it calls that activity's inject method. The Context passed in is unused, so each
 * dispatch of this listener triggers one injection.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.evrofen.android.app.feature.withdraw.emailverification.Hilt_WithdrawEmailVerificationActivity;

public final class WithdrawEmailVerificationActivityAttachListener implements OnContextAvailableListener {
    /**
     * Public final reference, fixed when the listener is built.
     */
    public final Hilt_WithdrawEmailVerificationActivity activity;

    public WithdrawEmailVerificationActivityAttachListener(Hilt_WithdrawEmailVerificationActivity activity) {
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
