/*
 * Base for SelectBankActivity that registers its own context listener and injects the subclass
 * through the parent's lazily created component.
 */
package com.evrofen.android.app.feature.bank.select;

import com.evrofen.android.app.core.AbstractActivity;

import unnamed.SelectBankActivityComponent;
import unnamed.SelectBankContextListener;

public abstract class Hilt_SelectBankActivity extends AbstractActivity {
    public Hilt_SelectBankActivity() {
        addOnContextAvailableListener(new SelectBankContextListener(this));
    }

    public boolean injected = false;

    @Override
    public final void inject() {
        // The flag flips before the inject call, so an injection that throws is not retried.
        if (!injected) {
            injected = true;
            ((SelectBankActivityComponent)generatedComponent()).inject((SelectBankActivity)this);
        }
    }
}
