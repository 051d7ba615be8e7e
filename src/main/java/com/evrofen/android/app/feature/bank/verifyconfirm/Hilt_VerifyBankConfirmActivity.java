/*
 * Base for VerifyBankConfirmActivity that queues a context listener after the parent's and
 * overrides inject() to fill the subclass through the parent's component.
 */
package com.evrofen.android.app.feature.bank.verifyconfirm;

import com.evrofen.android.app.core.AbstractActivity;

import unnamed.VerifyBankConfirmActivityComponent;
import unnamed.VerifyBankConfirmContextListener;

public abstract class Hilt_VerifyBankConfirmActivity extends AbstractActivity {
    public Hilt_VerifyBankConfirmActivity() {
        addOnContextAvailableListener(new VerifyBankConfirmContextListener(this));
    }

    public boolean injected = false;

    @Override
    public final void inject() {
        // This field is separate from the parent's flag, which this override leaves untouched.
        if (!injected) {
            injected = true;
            ((VerifyBankConfirmActivityComponent)generatedComponent()).inject((VerifyBankConfirmActivity)this);
        }
    }
}
