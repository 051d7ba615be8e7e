/*
 * Base for NewPasswordActivity: the constructor attaches a context-available listener holding this
 * activity, and inject() hands the activity to the new-password injector from generatedComponent()
 * once.
 */
package com.evrofen.android.app.feature.signin.newpassword;

import com.evrofen.android.app.core.AbstractActivity;

import unnamed.NewPasswordActivityInjector;
import unnamed.NewPasswordContextListener;

public abstract class Hilt_NewPasswordActivity extends AbstractActivity {

    public boolean injected = false;

    /**
     * Constructors
     */
    public Hilt_NewPasswordActivity() {
        super();
        this.addOnContextAvailableListener(new NewPasswordContextListener(this));
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            // The component returned by generatedComponent() must implement
            // NewPasswordActivityInjector, or this cast throws.
            NewPasswordActivityInjector hiltEntryPoint = ((NewPasswordActivityInjector) generatedComponent());
            hiltEntryPoint.injectNewPasswordActivity((NewPasswordActivity) this);
        }
    }

}
