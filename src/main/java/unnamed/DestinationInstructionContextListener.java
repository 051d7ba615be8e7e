/*
 * Context-available callback bound to one destination-instruction activity: when the activity
 * reports that its context exists, the listener calls inject on that same instance. Injected
 * members are filled only from that moment on.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.evrofen.android.app.feature.currency.orderoptions.destination.Hilt_DestinationInstructionActivity;

public final class DestinationInstructionContextListener implements OnContextAvailableListener {
    public final Hilt_DestinationInstructionActivity activity;

    public DestinationInstructionContextListener(Hilt_DestinationInstructionActivity activity) {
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
