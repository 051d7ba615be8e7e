/*
 * Context-available callback holding one chart activity: once the activity reports its context,
 * the listener calls inject on that same instance. Members injected into it are set from that
 * point on, not before.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.evrofen.android.app.feature.currency.chart.Hilt_CurrencyChartActivity;

public final class CurrencyChartContextListener implements OnContextAvailableListener {
    public final Hilt_CurrencyChartActivity activity;

    public CurrencyChartContextListener(Hilt_CurrencyChartActivity activity) {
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
