/*
 * Base activity for the reset-password screen that injects its members at most once. The
 * constructor registers a ResetPasswordContextListener holding this instance, and inject() passes
 * the activity to injectResetPasswordActivity on the component cast to
 * ResetPasswordActivityInjector.
 */
package com.evrofen.android.app.feature.signin.resetpassword;

import com.evrofen.android.app.core.AbstractActivity;

import unnamed.ResetPasswordActivityInjector;
import unnamed.ResetPasswordContextListener;

public abstract class Hilt_ResetPasswordActivity extends AbstractActivity {

    /**
     * Public, and never cleared here, so once it is true it stays true for this instance.
     */
    public boolean injected = false;

    public Hilt_ResetPasswordActivity() {
        super();
        // Registered in the constructor, before the context becomes available.
        this.addOnContextAvailableListener(new ResetPasswordContextListener(this));
    }

    @Override
    public final void inject() {
        if (!injected) {
            // The flag is set first, so repeat calls return early.
            injected = true;
            ((ResetPasswordActivityInjector) generatedComponent()).injectResetPasswordActivity((ResetPasswordActivity) this);
        }
    }
}
