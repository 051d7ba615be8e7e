/*
 * Base for CreateAccountActivity: the constructor registers a context-available listener holding
 * this activity, and inject() casts generatedComponent() to the create-account injector and
 * injects the activity into it.
 */
package com.evrofen.android.app.feature.onboarding.createaccount;

import com.evrofen.android.app.core.AbstractActivity;

import unnamed.CreateAccountActivityInjector;
import unnamed.CreateAccountContextListener;

public abstract class Hilt_CreateAccountActivity extends AbstractActivity {

    public boolean injected = false;

    /**
     * Constructors
     */
    public Hilt_CreateAccountActivity() {
        super();
        this.addOnContextAvailableListener(new CreateAccountContextListener(this));
    }

    @Override
    public final void inject() {
        if (!injected) {
            // The flag is raised before the injector runs, so a repeated or reentrant call skips
            // injection.
            injected = true;
            CreateAccountActivityInjector hiltEntryPoint = ((CreateAccountActivityInjector) generatedComponent());
            hiltEntryPoint.injectCreateAccountActivity((CreateAccountActivity) this);
        }
    }

}
