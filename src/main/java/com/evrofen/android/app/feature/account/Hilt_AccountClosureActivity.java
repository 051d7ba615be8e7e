/*
 * Base for AccountClosureActivity: its constructor adds a context listener after the parent's, and
 * inject() casts the inherited component to fill the subclass.
 */
package com.evrofen.android.app.feature.account;

import com.evrofen.android.app.core.AbstractActivity;

import unnamed.AccountClosureActivityComponent;
import unnamed.AccountClosureContextListener;

public abstract class Hilt_AccountClosureActivity extends AbstractActivity {
    public Hilt_AccountClosureActivity() {
        addOnContextAvailableListener(new AccountClosureContextListener(this));
    }

    public boolean injected = false;

    @Override
    public final void inject() {
        // Repeat calls return without doing anything.
        if (!injected) {
            injected = true;
            ((AccountClosureActivityComponent)generatedComponent()).inject((AccountClosureActivity)this);
        }
    }
}
