/*
 * Base for CreatePinCodeActivity: the constructor registers a context-available listener, and
 * inject() passes this activity to the create-PIN injector from generatedComponent(), guarded by
 * the injected flag.
 */
package com.evrofen.android.app.feature.setting.security.pincode.create;

import com.evrofen.android.app.core.AbstractActivity;

import unnamed.CreatePinCodeActivityInjector;
import unnamed.CreatePinCodeContextListener;

public abstract class Hilt_CreatePinCodeActivity extends AbstractActivity {

    public boolean injected = false;

    /**
     * Constructors
     */
    public Hilt_CreatePinCodeActivity() {
        super();
        this.addOnContextAvailableListener(new CreatePinCodeContextListener(this));
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            // generatedComponent() must implement CreatePinCodeActivityInjector, or this cast
            // throws ClassCastException.
            CreatePinCodeActivityInjector hiltEntryPoint = ((CreatePinCodeActivityInjector) generatedComponent());
            hiltEntryPoint.injectCreatePinCodeActivity((CreatePinCodeActivity) this);
        }
    }

}
