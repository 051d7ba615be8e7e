/*
 * Keeps a reference to the select-bank activity and calls that activity's inject when the
 * context-available callback fires; the listener itself injects nothing and holds no other state.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.evrofen.android.app.feature.bank.select.Hilt_SelectBankActivity;

public final class SelectBankContextListener implements OnContextAvailableListener {
    public final Hilt_SelectBankActivity activity;

    public SelectBankContextListener(Hilt_SelectBankActivity activity) {
        this.activity = activity;
    }

    /**
     * Injection waits until the activity's context exists, then calls inject on the activity.
     */
    @Override
    public final void onContextAvailable(Context context) {
        // The Context argument is not used; only the timing of the callback matters.
        activity.inject();
    }
}
