/*
 * Registered as an OnContextAvailableListener on a Hilt_VerifyBankConfirmActivity, it runs the
 * activity's inject() once the context arrives, so injected fields are ready before its own
 * onCreate code.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.evrofen.android.app.feature.bank.verifyconfirm.Hilt_VerifyBankConfirmActivity;

public final class VerifyBankConfirmContextListener implements OnContextAvailableListener {
    public final Hilt_VerifyBankConfirmActivity activity;

    public VerifyBankConfirmContextListener(Hilt_VerifyBankConfirmActivity activity) {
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
