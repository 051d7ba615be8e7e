/*
 * Base for ChangePasswordActivity: the constructor registers a context-available listener, and
 * inject() passes this activity, cast to ChangePasswordActivity, to the injector from
 * generatedComponent() once.
 */
package com.evrofen.android.app.feature.setting.changepassword;

import com.evrofen.android.app.core.AbstractActivity;

import unnamed.ChangePasswordActivityInjector;
import unnamed.ChangePasswordContextListener;

public abstract class Hilt_ChangePasswordActivity extends AbstractActivity {

    public boolean injected = false;

    /**
     * Constructors
     */
    public Hilt_ChangePasswordActivity() {
        super();
        this.addOnContextAvailableListener(new ChangePasswordContextListener(this));
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            ChangePasswordActivityInjector hiltEntryPoint = ((ChangePasswordActivityInjector) generatedComponent());
            // The cast requires the concrete subclass to be ChangePasswordActivity; otherwise it
            // throws ClassCastException.
            hiltEntryPoint.injectChangePasswordActivity((ChangePasswordActivity) this);
        }
    }

}
