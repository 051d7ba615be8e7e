/*
 * Context-available callback bound to one currency-selection activity: when the activity reports
 * its context, the listener calls inject on that same instance. Injected members are filled only
 * from that moment on.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.evrofen.android.app.feature.currency.selection.currency.Hilt_CurrencySelectionActivity;

public final class CurrencySelectionAttachListener implements OnContextAvailableListener {
    public final Hilt_CurrencySelectionActivity activity;

    public CurrencySelectionAttachListener(Hilt_CurrencySelectionActivity activity) {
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
