/*
 * Base for GetStartedActivity: the constructor attaches a context-available listener, and inject()
 * performs at most one injection through the injector cast from generatedComponent().
 */
package com.evrofen.android.app.feature.onboarding.getstarted;

import com.evrofen.android.app.core.AbstractActivity;

import unnamed.GetStartedActivityInjector;
import unnamed.GetStartedContextListener;

public abstract class Hilt_GetStartedActivity extends AbstractActivity {

    public boolean injected = false;

    /**
     * Constructors
     */
    public Hilt_GetStartedActivity() {
        super();
        this.addOnContextAvailableListener(new GetStartedContextListener(this));
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            GetStartedActivityInjector hiltEntryPoint = ((GetStartedActivityInjector) generatedComponent());
            // This cast succeeds only when the concrete subclass is GetStartedActivity; any other
            // subclass gets a ClassCastException.
            hiltEntryPoint.injectGetStartedActivity((GetStartedActivity) this);
        }
    }

}
