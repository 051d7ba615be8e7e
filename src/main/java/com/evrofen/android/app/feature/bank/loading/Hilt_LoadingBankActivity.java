/*
 * Base for LoadingBankActivity: construction adds a context listener, and inject() casts the
 * parent's component to fill the subclass.
 */
package com.evrofen.android.app.feature.bank.loading;

import com.evrofen.android.app.core.AbstractActivity;

import unnamed.LoadingBankActivityComponent;
import unnamed.LoadingBankContextListener;

public abstract class Hilt_LoadingBankActivity extends AbstractActivity {
    public Hilt_LoadingBankActivity() {
        addOnContextAvailableListener(new LoadingBankContextListener(this));
    }

    public boolean injected = false;

    @Override
    public final void inject() {
        // The cast throws ClassCastException if the component does not implement that interface.
        if (!injected) {
            injected = true;
            ((LoadingBankActivityComponent)generatedComponent()).inject((LoadingBankActivity)this);
        }
    }
}
