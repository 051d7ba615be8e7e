/*
 * Defers member injection of the transaction activity until its context becomes available, then
 * injects the activity the listener was built with.
 */
package unnamed;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import com.evrofen.android.app.feature.transaction.Hilt_TransactionActivity;

public final class TransactionContextListener implements OnContextAvailableListener {
    /**
     * Set once in the constructor, so every callback injects this same activity, whatever context
     * is passed.
     */
    public final Hilt_TransactionActivity activity;

    public TransactionContextListener(Hilt_TransactionActivity activity) {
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
