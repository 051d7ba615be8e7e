/*
 * Runs member injection for a Hilt_SwitchAccountActivity when that activity reports its context.
 * The listener keeps the activity from its constructor, ignores the given Context, and calls that
 * activity's inject() whenever it fires.
 */
package unnamed;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import com.evrofen.android.app.feature.main.account.switchaccount.Hilt_SwitchAccountActivity;

public final class SwitchAccountAttachListener implements OnContextAvailableListener {
    /**
     * The activity to inject, fixed at construction.
     */
    public final Hilt_SwitchAccountActivity activity;

    public SwitchAccountAttachListener(Hilt_SwitchAccountActivity activity) {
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
