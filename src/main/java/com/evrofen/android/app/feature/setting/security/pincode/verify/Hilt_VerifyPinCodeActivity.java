/*
 * Base for VerifyPinCodeActivity: the constructor adds a context-available listener holding this
 * activity, and inject() injects the activity once through the injector cast from
 * generatedComponent().
 */
package com.evrofen.android.app.feature.setting.security.pincode.verify;

import com.evrofen.android.app.core.AbstractActivity;

import unnamed.VerifyPinCodeActivityInjector;
import unnamed.VerifyPinCodeContextListener;

public abstract class Hilt_VerifyPinCodeActivity extends AbstractActivity {

    public boolean injected = false;

    /**
     * Constructors
     */
    public Hilt_VerifyPinCodeActivity() {
        super();
        this.addOnContextAvailableListener(new VerifyPinCodeContextListener(this));
    }

    @Override
    public final void inject() {
        // The guard makes repeated calls harmless; only the first call reaches the injector.
        if (!injected) {
            injected = true;
            VerifyPinCodeActivityInjector hiltEntryPoint = ((VerifyPinCodeActivityInjector) generatedComponent());
            hiltEntryPoint.injectVerifyPinCodeActivity((VerifyPinCodeActivity) this);
        }
    }

}
