/*
 * Base for NotificationListActivity that sets up dependency injection: the constructor registers a
 * context-available listener built with this activity, and inject() hands the activity to the
 * injector obtained from generatedComponent().
 */
package com.evrofen.android.app.feature.notification;

import com.evrofen.android.app.core.AbstractActivity;

import unnamed.NotificationListActivityInjector;
import unnamed.NotificationListContextListener;

public abstract class Hilt_NotificationListActivity extends AbstractActivity {

    /**
     * Guard for inject(); once true, later calls return without injecting again.
     */
    public boolean injected = false;

    /**
     * Constructors
     */
    public Hilt_NotificationListActivity() {
        super();
        this.addOnContextAvailableListener(new NotificationListContextListener(this));
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            NotificationListActivityInjector hiltEntryPoint = ((NotificationListActivityInjector) generatedComponent());
            hiltEntryPoint.injectNotificationListActivity((NotificationListActivity) this);
        }
    }

}
