/*
 * Base for SettingNotificationActivity: the constructor registers a context-available listener
 * built with this activity, and inject() injects the activity through the injector obtained by
 * casting generatedComponent().
 */
package com.evrofen.android.app.feature.setting.notification;

import com.evrofen.android.app.core.AbstractActivity;

import unnamed.SettingNotificationActivityInjector;
import unnamed.SettingNotificationContextListener;

public abstract class Hilt_SettingNotificationActivity extends AbstractActivity {

    public boolean injected = false;

    /**
     * Constructors
     */
    public Hilt_SettingNotificationActivity() {
        super();
        this.addOnContextAvailableListener(new SettingNotificationContextListener(this));
    }

    @Override
    public final void inject() {
        // Raising the flag before the call makes inject() idempotent: the second and later calls
        // return at once.
        if (!injected) {
            injected = true;
            SettingNotificationActivityInjector hiltEntryPoint = ((SettingNotificationActivityInjector) generatedComponent());
            hiltEntryPoint.injectSettingNotificationActivity((SettingNotificationActivity) this);
        }
    }

}
