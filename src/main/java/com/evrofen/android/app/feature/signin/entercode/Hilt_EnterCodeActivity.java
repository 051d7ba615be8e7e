/*
 * Base for EnterCodeActivity: the constructor registers a context-available listener, and inject()
 * injects this activity once via the injector cast from generatedComponent().
 */
package com.evrofen.android.app.feature.signin.entercode;

import com.evrofen.android.app.core.AbstractActivity;

import unnamed.EnterCodeActivityInjector;
import unnamed.EnterCodeContextListener;

public abstract class Hilt_EnterCodeActivity extends AbstractActivity {

    public boolean injected = false;

    /**
     * Constructors
     */
    public Hilt_EnterCodeActivity() {
        super();
        this.addOnContextAvailableListener(new EnterCodeContextListener(this));
    }

    @Override
    public final void inject() {
        // Only a fresh instance passes this check; later calls return immediately.
        if (!injected) {
            injected = true;
            EnterCodeActivityInjector hiltEntryPoint = ((EnterCodeActivityInjector) generatedComponent());
            hiltEntryPoint.injectEnterCodeActivity((EnterCodeActivity) this);
        }
    }

}
