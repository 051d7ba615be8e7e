/*
 * Holds the closure-notice activity given at construction and, whenever the context-available
 * callback fires, calls that activity's inject(); the context argument is not used, and the field
 * stays publicly readable.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.evrofen.android.app.feature.account.Hilt_AccountClosureNoticeActivity;

public final class AccountClosureNoticeContextListener implements OnContextAvailableListener {
    public final Hilt_AccountClosureNoticeActivity activity;

    public AccountClosureNoticeContextListener(Hilt_AccountClosureNoticeActivity activity) {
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
