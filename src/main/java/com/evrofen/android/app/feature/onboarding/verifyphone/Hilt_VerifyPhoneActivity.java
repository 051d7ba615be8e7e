/*
 * Base for VerifyPhoneActivity: the constructor registers a context-available listener, and
 * inject() injects this activity through the injector cast from generatedComponent(), at most once
 * per instance.
 */
package com.evrofen.android.app.feature.onboarding.verifyphone;

import com.evrofen.android.app.core.AbstractActivity;

import unnamed.VerifyPhoneActivityInjector;
import unnamed.VerifyPhoneContextListener;

public abstract class Hilt_VerifyPhoneActivity extends AbstractActivity {

    public boolean injected = false;

    /**
     * Constructors
     */
    public Hilt_VerifyPhoneActivity() {
        super();
        this.addOnContextAvailableListener(new VerifyPhoneContextListener(this));
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            // generatedComponent() must return an object implementing VerifyPhoneActivityInjector,
            // or this cast throws.
            VerifyPhoneActivityInjector hiltEntryPoint = ((VerifyPhoneActivityInjector) generatedComponent());
            hiltEntryPoint.injectVerifyPhoneActivity((VerifyPhoneActivity) this);
        }
    }

}
