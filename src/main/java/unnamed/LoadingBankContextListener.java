/*
 * Connects the loading-bank activity's context-available callback to its inject method. The public
 * final field keeps the listener tied to the activity it was built with, and the context parameter
 * only marks when injection may run.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.evrofen.android.app.feature.bank.loading.Hilt_LoadingBankActivity;

public final class LoadingBankContextListener implements OnContextAvailableListener {
    public final Hilt_LoadingBankActivity activity;

    public LoadingBankContextListener(Hilt_LoadingBankActivity activity) {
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
