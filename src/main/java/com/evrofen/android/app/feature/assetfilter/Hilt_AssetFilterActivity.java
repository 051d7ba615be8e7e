/*
 * Base for AssetFilterActivity; its final inject() replaces the parent's body and injects through
 * the AssetFilterActivityComponent view of the shared component.
 */
package com.evrofen.android.app.feature.assetfilter;

import com.evrofen.android.app.core.AbstractActivity;

import unnamed.AssetFilterActivityComponent;
import unnamed.AssetFilterContextListener;

public abstract class Hilt_AssetFilterActivity extends AbstractActivity {
    public Hilt_AssetFilterActivity() {
        addOnContextAvailableListener(new AssetFilterContextListener(this));
    }

    public boolean injected = false;

    @Override
    public final void inject() {
        // Later calls return without injecting.
        if (!injected) {
            injected = true;
            ((AssetFilterActivityComponent)generatedComponent()).inject((AssetFilterActivity)this);
        }
    }
}
