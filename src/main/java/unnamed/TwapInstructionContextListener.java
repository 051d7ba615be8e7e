/*
 * Holds a TWAP instruction activity and runs its member injection only once a context is
 * available, rather than at construction.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.evrofen.android.app.feature.currency.orderoptions.twap.Hilt_TwapInstructionActivity;

public final class TwapInstructionContextListener implements OnContextAvailableListener {
    /**
     * Never reassigned after the constructor, so each context callback injects exactly this
     * activity.
     */
    public final Hilt_TwapInstructionActivity activity;

    public TwapInstructionContextListener(Hilt_TwapInstructionActivity activity) {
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
