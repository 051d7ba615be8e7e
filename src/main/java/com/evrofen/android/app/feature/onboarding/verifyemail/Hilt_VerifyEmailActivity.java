/*
 * Base for VerifyEmailActivity: the constructor adds a context-available listener, and inject()
 * passes this activity to the verify-email injector from generatedComponent(), guarded by the
 * injected flag.
 */
package com.evrofen.android.app.feature.onboarding.verifyemail;

import com.evrofen.android.app.core.AbstractActivity;

import unnamed.VerifyEmailActivityInjector;
import unnamed.VerifyEmailContextListener;

public abstract class Hilt_VerifyEmailActivity extends AbstractActivity {

    public boolean injected = false;

    /**
     * Constructors
     */
    public Hilt_VerifyEmailActivity() {
        super();
        this.addOnContextAvailableListener(new VerifyEmailContextListener(this));
    }

    @Override
    public final void inject() {
        if (!injected) {
            // Set first, so even if injection throws, a later call will not try again.
            injected = true;
            VerifyEmailActivityInjector hiltEntryPoint = ((VerifyEmailActivityInjector) generatedComponent());
            hiltEntryPoint.injectVerifyEmailActivity((VerifyEmailActivity) this);
        }
    }

}
