/*
 * Base for TwapInstructionActivity that adds TwapInstructionContextListener and overrides inject()
 * to fill the subclass through the parent's component.
 */
package com.evrofen.android.app.feature.currency.orderoptions.twap;

import com.evrofen.android.app.core.AbstractActivity;

import unnamed.TwapInstructionActivityComponent;
import unnamed.TwapInstructionContextListener;

public abstract class Hilt_TwapInstructionActivity extends AbstractActivity {
    public Hilt_TwapInstructionActivity() {
        addOnContextAvailableListener(new TwapInstructionContextListener(this));
    }

    public boolean injected = false;

    @Override
    public final void inject() {
        // The cast throws ClassCastException if the component does not implement that interface.
        if (!injected) {
            injected = true;
            ((TwapInstructionActivityComponent)generatedComponent()).inject((TwapInstructionActivity)this);
        }
    }
}
