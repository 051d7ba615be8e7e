/*
 * Base for VerifyBankDepositActivity: construction registers a second context listener, and
 * inject() casts the lazily built component to inject the subclass.
 */
package com.evrofen.android.app.feature.bank.verifydeposit;

import com.evrofen.android.app.core.AbstractActivity;

import unnamed.VerifyBankDepositActivityComponent;
import unnamed.VerifyBankDepositContextListener;

public abstract class Hilt_VerifyBankDepositActivity extends AbstractActivity {
    public Hilt_VerifyBankDepositActivity() {
        addOnContextAvailableListener(new VerifyBankDepositContextListener(this));
    }

    public boolean injected = false;

    @Override
    public final void inject() {
        // Set before injecting, so repeated or failed calls never inject again.
        if (!injected) {
            injected = true;
            ((VerifyBankDepositActivityComponent)generatedComponent()).inject((VerifyBankDepositActivity)this);
        }
    }
}
