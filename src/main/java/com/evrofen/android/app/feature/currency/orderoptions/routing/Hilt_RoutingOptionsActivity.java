/*
 * Base for RoutingOptionsActivity: construction registers a second context listener, and inject()
 * casts the shared component to fill the subclass.
 */
package com.evrofen.android.app.feature.currency.orderoptions.routing;

import com.evrofen.android.app.core.AbstractActivity;

import unnamed.RoutingOptionsActivityComponent;
import unnamed.RoutingOptionsContextListener;

public abstract class Hilt_RoutingOptionsActivity extends AbstractActivity {
    public Hilt_RoutingOptionsActivity() {
        addOnContextAvailableListener(new RoutingOptionsContextListener(this));
    }

    public boolean injected = false;

    @Override
    public final void inject() {
        // Repeat calls find the flag set and skip injection.
        if (!injected) {
            injected = true;
            ((RoutingOptionsActivityComponent)generatedComponent()).inject((RoutingOptionsActivity)this);
        }
    }
}
