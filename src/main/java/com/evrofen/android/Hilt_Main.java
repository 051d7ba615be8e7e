/*
 * Builds the app-wide component on first request and injects this application as Main once in
 * onCreate, before the superclass runs, so injected fields are ready early.
 */
package com.evrofen.android;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import unnamed.AppComponent;
import unnamed.ApplicationProvider;
import unnamed.ComponentHolder;
import unnamed.MainComponent;

public abstract class Hilt_Main extends Application implements ComponentHolder {
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return new AppComponent(new ApplicationProvider(Hilt_Main.this));
        }
    });

    @Override
    public final Object getComponent() {
        return componentManager.generatedComponent();
    }

    public boolean injected = false;

    @Override
    public void onCreate() {
        // The flag stops a second onCreate call from injecting twice, and it is set before
        // injection.
        if (!injected) {
            injected = true;
            ((MainComponent)getComponent()).injectMain((Main)this);
        }
        super.onCreate();
    }
}
