/*
 * Base activity for two-factor authentication. The constructor registers a
 * TwoFactorAuthenticationContextListener with this instance, and inject() calls
 * injectTwoFactorAuthenticationActivity on the component cast to
 * TwoFactorAuthenticationActivityInjector.
 */
package com.evrofen.android.app.feature.twofa;

import com.evrofen.android.app.core.AbstractActivity;

import unnamed.TwoFactorAuthenticationActivityInjector;
import unnamed.TwoFactorAuthenticationContextListener;

public abstract class Hilt_TwoFactorAuthenticationActivity extends AbstractActivity {

    public boolean injected = false;

    public Hilt_TwoFactorAuthenticationActivity() {
        super();
        // Registered in the constructor, before the context becomes available.
        this.addOnContextAvailableListener(new TwoFactorAuthenticationContextListener(this));
    }

    /**
     * Final, so subclasses keep the once-only check. Both casts below throw ClassCastException on
     * a mismatched type.
     */
    @Override
    public final void inject() {
        if (!injected) {
            // The flag is set first, so repeat calls return early.
            injected = true;
            ((TwoFactorAuthenticationActivityInjector) generatedComponent()).injectTwoFactorAuthenticationActivity((TwoFactorAuthenticationActivity) this);
        }
    }
}
