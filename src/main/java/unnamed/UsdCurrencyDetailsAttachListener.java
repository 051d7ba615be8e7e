/*
 * Defers member injection of the USD currency details activity until its context is available,
 * then injects the held activity.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.evrofen.android.app.feature.currency.usd.Hilt_UsdCurrencyDetailsActivity;

public final class UsdCurrencyDetailsAttachListener implements OnContextAvailableListener {
    /**
     * Set only in the constructor; every context callback injects this activity, not anything
     * derived from the context.
     */
    public final Hilt_UsdCurrencyDetailsActivity activity;

    public UsdCurrencyDetailsAttachListener(Hilt_UsdCurrencyDetailsActivity activity) {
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
