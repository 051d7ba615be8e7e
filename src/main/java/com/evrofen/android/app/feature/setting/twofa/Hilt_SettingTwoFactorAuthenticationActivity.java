/*
 * Base for SettingTwoFactorAuthenticationActivity: the constructor registers a context-available
 * listener built with this activity, and inject() injects the activity once through the two-factor
 * injector cast from generatedComponent().
 */
package com.evrofen.android.app.feature.setting.twofa;

import com.evrofen.android.app.core.AbstractActivity;

import unnamed.SettingTwoFactorAuthenticationActivityInjector;
import unnamed.SettingTwoFactorAuthenticationContextListener;

public abstract class Hilt_SettingTwoFactorAuthenticationActivity
        extends AbstractActivity {

    public boolean injected = false;

    /**
     * Constructors
     */
    public Hilt_SettingTwoFactorAuthenticationActivity() {
        super();
        this.addOnContextAvailableListener(new SettingTwoFactorAuthenticationContextListener(this));
    }

    @Override
    public final void inject() {
        // The flag is set before injection, so a second call returns without touching the
        // component, even if the first call threw.
        if (!injected) {
            injected = true;
            SettingTwoFactorAuthenticationActivityInjector hiltEntryPoint = ((SettingTwoFactorAuthenticationActivityInjector) generatedComponent());
            hiltEntryPoint.injectSettingTwoFactorAuthenticationActivity((SettingTwoFactorAuthenticationActivity) this);
        }
    }

}
