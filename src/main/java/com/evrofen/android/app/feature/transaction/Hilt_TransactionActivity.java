/*
 * Base for the transaction activity. The constructor registers a TransactionContextListener
 * holding this instance, and inject() passes the activity to TransactionActivityInjector.inject at
 * most once.
 */
package com.evrofen.android.app.feature.transaction;

import com.evrofen.android.app.core.AbstractActivity;

import unnamed.TransactionActivityInjector;
import unnamed.TransactionContextListener;

public abstract class Hilt_TransactionActivity extends AbstractActivity {

    public boolean injected = false;

    public Hilt_TransactionActivity() {
        super();
        addOnContextAvailableListener(new TransactionContextListener(this));
    }

    @Override
    public final void inject() {
        if (!injected) {
            // Set before injecting, so any later call skips the injector.
            injected = true;
            ((TransactionActivityInjector) generatedComponent()).inject((TransactionActivity) this);
        }
    }
}
