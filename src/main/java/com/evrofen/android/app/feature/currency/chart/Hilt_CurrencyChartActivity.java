/*
 * Base for CurrencyChartActivity that adds a context listener after the parent's and injects the
 * subclass once through the shared component.
 */
package com.evrofen.android.app.feature.currency.chart;

import com.evrofen.android.app.core.AbstractActivity;

import unnamed.CurrencyChartActivityComponent;
import unnamed.CurrencyChartContextListener;

public abstract class Hilt_CurrencyChartActivity extends AbstractActivity {
    public Hilt_CurrencyChartActivity() {
        addOnContextAvailableListener(new CurrencyChartContextListener(this));
    }

    public boolean injected = false;

    @Override
    public final void inject() {
        // The guard makes every call after the first a no-op.
        if (!injected) {
            injected = true;
            ((CurrencyChartActivityComponent)generatedComponent()).inject((CurrencyChartActivity)this);
        }
    }
}
