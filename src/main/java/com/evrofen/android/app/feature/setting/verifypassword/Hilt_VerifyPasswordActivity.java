/*
 * Base for VerifyPasswordActivity: the constructor adds a context-available listener, and inject()
 * passes this activity to the verify-password injector from generatedComponent(), at most once.
 */
package com.evrofen.android.app.feature.setting.verifypassword;

import com.evrofen.android.app.core.AbstractActivity;

import unnamed.VerifyPasswordActivityInjector;
import unnamed.VerifyPasswordContextListener;

public abstract class Hilt_VerifyPasswordActivity extends AbstractActivity {

    public boolean injected = false;

    /**
     * Constructors
     */
    public Hilt_VerifyPasswordActivity() {
        super();
        this.addOnContextAvailableListener(new VerifyPasswordContextListener(this));
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            VerifyPasswordActivityInjector hiltEntryPoint = ((VerifyPasswordActivityInjector) generatedComponent());
            // The cast fails with ClassCastException if a subclass other than
            // VerifyPasswordActivity extends this base.
            hiltEntryPoint.injectVerifyPasswordActivity((VerifyPasswordActivity) this);
        }
    }

}
