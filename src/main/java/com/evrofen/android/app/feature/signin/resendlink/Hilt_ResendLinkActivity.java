/*
 * Base for ResendLinkActivity: the constructor registers a context-available listener, and
 * inject() injects this activity once through the injector cast from generatedComponent().
 */
package com.evrofen.android.app.feature.signin.resendlink;

import com.evrofen.android.app.core.AbstractActivity;

import unnamed.ResendLinkActivityInjector;
import unnamed.ResendLinkContextListener;

public abstract class Hilt_ResendLinkActivity extends AbstractActivity {

    public boolean injected = false;

    /**
     * Constructors
     */
    public Hilt_ResendLinkActivity() {
        super();
        this.addOnContextAvailableListener(new ResendLinkContextListener(this));
    }

    @Override
    public final void inject() {
        if (!injected) {
            // Set before the injector call, so reentrant or repeated calls skip injection.
            injected = true;
            ResendLinkActivityInjector hiltEntryPoint = ((ResendLinkActivityInjector) generatedComponent());
            hiltEntryPoint.injectResendLinkActivity((ResendLinkActivity) this);
        }
    }

}
