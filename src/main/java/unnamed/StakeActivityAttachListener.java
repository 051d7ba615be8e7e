/*
 * Runs member injection for a Hilt_StakeActivity when that activity reports its context. The
 * listener is built with the activity, ignores the Context it is handed, and calls the activity's
 * inject() each time it fires.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.evrofen.android.app.feature.staking.stake.Hilt_StakeActivity;

public final class StakeActivityAttachListener implements OnContextAvailableListener {
    /**
     * The activity to inject, fixed at construction.
     */
    public final Hilt_StakeActivity activity;

    public StakeActivityAttachListener(Hilt_StakeActivity activity) {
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
