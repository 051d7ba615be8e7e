/*
 * Base activity for the sign-in screen. A SignInContextListener holding this instance is
 * registered at construction, and inject() hands the activity to injectSignInActivity on the
 * component.
 */
package com.evrofen.android.app.feature.signin.signin;

import com.evrofen.android.app.core.AbstractActivity;

import unnamed.SignInActivityInjector;
import unnamed.SignInContextListener;

public abstract class Hilt_SignInActivity extends AbstractActivity {

    public boolean injected = false;

    public Hilt_SignInActivity() {
        super();
        // Registered in the constructor, before the context becomes available.
        this.addOnContextAvailableListener(new SignInContextListener(this));
    }

    /**
     * This method is final, so subclasses keep the guard. generatedComponent() must implement
     * SignInActivityInjector, or the cast throws ClassCastException.
     */
    @Override
    public final void inject() {
        if (!injected) {
            // The flag is set first, so repeat calls return early.
            injected = true;
            ((SignInActivityInjector) generatedComponent()).injectSignInActivity((SignInActivity) this);
        }
    }
}
