/*
 * Base for VerifyPinCodeIdentityActivity: the constructor registers a context-available listener,
 * and inject() injects this activity once through the identity-verification injector taken from
 * generatedComponent().
 */
package com.evrofen.android.app.feature.setting.security.pincode.verify_identity;

import com.evrofen.android.app.core.AbstractActivity;

import unnamed.VerifyPinCodeIdentityActivityInjector;
import unnamed.VerifyPinCodeIdentityContextListener;

public abstract class Hilt_VerifyPinCodeIdentityActivity extends AbstractActivity {

    public boolean injected = false;

    /**
     * Constructors
     */
    public Hilt_VerifyPinCodeIdentityActivity() {
        super();
        this.addOnContextAvailableListener(new VerifyPinCodeIdentityContextListener(this));
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            // The cast relies on the component implementing VerifyPinCodeIdentityActivityInjector,
            // and the next cast relies on the subclass being VerifyPinCodeIdentityActivity.
            VerifyPinCodeIdentityActivityInjector hiltEntryPoint = ((VerifyPinCodeIdentityActivityInjector) generatedComponent());
            hiltEntryPoint.injectVerifyPinCodeIdentityActivity((VerifyPinCodeIdentityActivity) this);
        }
    }

}
