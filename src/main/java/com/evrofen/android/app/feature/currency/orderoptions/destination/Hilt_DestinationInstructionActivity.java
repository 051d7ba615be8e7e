/*
 * Base for DestinationInstructionActivity that queues its own context listener after the parent's
 * and injects the subclass from the parent's double-checked, lazily created component.
 */
package com.evrofen.android.app.feature.currency.orderoptions.destination;

import com.evrofen.android.app.core.AbstractActivity;

import unnamed.DestinationInstructionActivityComponent;
import unnamed.DestinationInstructionContextListener;

public abstract class Hilt_DestinationInstructionActivity extends AbstractActivity {
    public Hilt_DestinationInstructionActivity() {
        addOnContextAvailableListener(new DestinationInstructionContextListener(this));
    }

    public boolean injected = false;

    @Override
    public final void inject() {
        // Set first, so a repeat call cannot inject the activity a second time.
        if (!injected) {
            injected = true;
            ((DestinationInstructionActivityComponent)generatedComponent()).inject((DestinationInstructionActivity)this);
        }
    }
}
