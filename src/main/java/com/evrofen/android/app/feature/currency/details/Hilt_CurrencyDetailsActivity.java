/*
 * Base for CurrencyDetailsActivity: its constructor registers CurrencyDetailsContextListener, and
 * the final inject() replaces the parent's body to fill the subclass.
 */
package com.evrofen.android.app.feature.currency.details;

import com.evrofen.android.app.core.AbstractActivity;

import unnamed.CurrencyDetailsActivityComponent;
import unnamed.CurrencyDetailsContextListener;

public abstract class Hilt_CurrencyDetailsActivity extends AbstractActivity {
    public Hilt_CurrencyDetailsActivity() {
        addOnContextAvailableListener(new CurrencyDetailsContextListener(this));
    }

    public boolean injected = false;

    @Override
    public final void inject() {
        // This flag hides the parent's field and is set before injection.
        if (!injected) {
            injected = true;
            ((CurrencyDetailsActivityComponent)generatedComponent()).inject((CurrencyDetailsActivity)this);
        }
    }
}
