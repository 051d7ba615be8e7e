/*
 * A listener that keeps a reference to the routing options activity and calls that activity's
 * inject once the context-available callback arrives; nothing is injected before that callback
 * fires.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.evrofen.android.app.feature.currency.orderoptions.routing.Hilt_RoutingOptionsActivity;

public final class RoutingOptionsContextListener implements OnContextAvailableListener {
    public final Hilt_RoutingOptionsActivity activity;

    public RoutingOptionsContextListener(Hilt_RoutingOptionsActivity activity) {
        this.activity = activity;
    }

    /**
     * Injection waits until the activity's context exists, then calls inject on the activity.
     */
    @Override
    public final void onContextAvailable(Context context) {
        // The Context argument is unused; the activity performs its own injection.
        activity.inject();
    }
}
