/*
 * Connects one account-closure activity to the context-available callback: it keeps the activity
 * passed at construction and calls its inject() each time the callback fires, without using the
 * supplied context.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.evrofen.android.app.feature.account.Hilt_AccountClosureActivity;

public final class AccountClosureContextListener implements OnContextAvailableListener {
    public final Hilt_AccountClosureActivity activity;

    public AccountClosureContextListener(Hilt_AccountClosureActivity activity) {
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
