/*
 * Base for VerifyBankActivity: the constructor adds VerifyBankContextListener, and the final
 * inject() fills the subclass from the shared component.
 */
package com.evrofen.android.app.feature.bank.verify;

import com.evrofen.android.app.core.AbstractActivity;

import unnamed.VerifyBankActivityComponent;
import unnamed.VerifyBankContextListener;

public abstract class Hilt_VerifyBankActivity extends AbstractActivity {
    public Hilt_VerifyBankActivity() {
        addOnContextAvailableListener(new VerifyBankContextListener(this));
    }

    public boolean injected = false;

    @Override
    public final void inject() {
        // A second call finds the flag set and returns.
        if (!injected) {
            injected = true;
            ((VerifyBankActivityComponent)generatedComponent()).inject((VerifyBankActivity)this);
        }
    }
}
