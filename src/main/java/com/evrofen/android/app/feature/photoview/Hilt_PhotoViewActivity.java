/*
 * Base for PhotoViewActivity: the constructor attaches a context-available listener holding this
 * activity, and inject() hands the activity once to the injector from generatedComponent().
 */
package com.evrofen.android.app.feature.photoview;

import com.evrofen.android.app.core.AbstractActivity;

import unnamed.PhotoViewActivityInjector;
import unnamed.PhotoViewContextListener;

public abstract class Hilt_PhotoViewActivity extends AbstractActivity {

    public boolean injected = false;

    /**
     * Constructors
     */
    public Hilt_PhotoViewActivity() {
        super();
        this.addOnContextAvailableListener(new PhotoViewContextListener(this));
    }

    @Override
    public final void inject() {
        // False on a fresh instance, so only the first call reaches the injector.
        if (!injected) {
            injected = true;
            PhotoViewActivityInjector hiltEntryPoint = ((PhotoViewActivityInjector) generatedComponent());
            hiltEntryPoint.injectPhotoViewActivity((PhotoViewActivity) this);
        }
    }

}
