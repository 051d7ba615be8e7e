/*
 * Base for LinkBankActivity that registers LinkBankContextListener and injects the subclass once
 * through the parent's component.
 */
package com.evrofen.android.app.feature.bank.link;

import com.evrofen.android.app.core.AbstractActivity;

import unnamed.LinkBankActivityComponent;
import unnamed.LinkBankContextListener;

public abstract class Hilt_LinkBankActivity extends AbstractActivity {
    public Hilt_LinkBankActivity() {
        addOnContextAvailableListener(new LinkBankContextListener(this));
    }

    public boolean injected = false;

    @Override
    public final void inject() {
        // This flag hides the parent's field of the same name.
        if (!injected) {
            injected = true;
            ((LinkBankActivityComponent)generatedComponent()).inject((LinkBankActivity)this);
        }
    }
}
