/*
 * Base for VerifyAccountActivity: the constructor registers a listener built with this activity,
 * and inject() injects the activity once through the injector taken from generatedComponent().
 */
package com.evrofen.android.app.feature.onboarding.verifyaccount;

import com.evrofen.android.app.core.AbstractActivity;

import unnamed.VerifyAccountActivityInjector;
import unnamed.VerifyAccountAttachListener;

public abstract class Hilt_VerifyAccountActivity extends AbstractActivity {

    public boolean injected = false;

    /**
     * Constructors
     */
    public Hilt_VerifyAccountActivity() {
        super();
        // The listener is registered during construction, so it is in place before the activity's
        // context becomes available.
        this.addOnContextAvailableListener(new VerifyAccountAttachListener(this));
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            VerifyAccountActivityInjector hiltEntryPoint = ((VerifyAccountActivityInjector) generatedComponent());
            hiltEntryPoint.injectVerifyAccountActivity((VerifyAccountActivity) this);
        }
    }

}
