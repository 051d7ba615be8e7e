/*
 * Base for AccountClosureThanksActivity: construction queues a context listener after the one the
 * parent queued, and inject() fills the subclass from the parent's lazily built component.
 */
package com.evrofen.android.app.feature.account;

import com.evrofen.android.app.core.AbstractActivity;

import unnamed.AccountClosureThanksActivityComponent;
import unnamed.AccountClosureThanksContextListener;

public abstract class Hilt_AccountClosureThanksActivity extends AbstractActivity {
    public Hilt_AccountClosureThanksActivity() {
        addOnContextAvailableListener(new AccountClosureThanksContextListener(this));
    }

    public boolean injected = false;

    @Override
    public final void inject() {
        // Checked and set before injecting, so injection runs once.
        if (!injected) {
            injected = true;
            ((AccountClosureThanksActivityComponent)generatedComponent()).inject((AccountClosureThanksActivity)this);
        }
    }
}
