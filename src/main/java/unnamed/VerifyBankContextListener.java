/*
 * Serves as the OnContextAvailableListener of a Hilt_VerifyBankActivity and makes it inject itself
 * as soon as the context exists, ahead of the activity's onCreate code.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.evrofen.android.app.feature.bank.verify.Hilt_VerifyBankActivity;

public final class VerifyBankContextListener implements OnContextAvailableListener {
    public final Hilt_VerifyBankActivity activity;

    public VerifyBankContextListener(Hilt_VerifyBankActivity activity) {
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
