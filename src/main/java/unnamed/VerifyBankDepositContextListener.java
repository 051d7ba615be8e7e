/*
 * Attached to a Hilt_VerifyBankDepositActivity as an OnContextAvailableListener, it triggers the
 * activity's injection when the context arrives, before the activity's onCreate code reads
 * injected fields.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.evrofen.android.app.feature.bank.verifydeposit.Hilt_VerifyBankDepositActivity;

public final class VerifyBankDepositContextListener implements OnContextAvailableListener {
    public final Hilt_VerifyBankDepositActivity activity;

    public VerifyBankDepositContextListener(Hilt_VerifyBankDepositActivity activity) {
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
