/*
 * Base for SettingSecurityActivity: the constructor attaches a context-available listener, and
 * inject() injects this activity once via the security injector cast from generatedComponent().
 */
package com.evrofen.android.app.feature.setting.security;

import com.evrofen.android.app.core.AbstractActivity;

import unnamed.SettingSecurityActivityInjector;
import unnamed.SettingSecurityContextListener;

public abstract class Hilt_SettingSecurityActivity extends AbstractActivity {

    public boolean injected = false;

    /**
     * Constructors
     */
    public Hilt_SettingSecurityActivity() {
        super();
        // The listener is added in the constructor, after super(), so it is registered on every
        // instance before use.
        this.addOnContextAvailableListener(new SettingSecurityContextListener(this));
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            SettingSecurityActivityInjector hiltEntryPoint = ((SettingSecurityActivityInjector) generatedComponent());
            hiltEntryPoint.injectSettingSecurityActivity((SettingSecurityActivity) this);
        }
    }

}
