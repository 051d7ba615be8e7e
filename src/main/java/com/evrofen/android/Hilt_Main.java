package com.evrofen.android;

import android.app.Application;

import unnamed.ComponentHolder;
import unnamed.ComponentManager;
import unnamed.ComponentModule;
import unnamed.MainComponent;

/**
 * Application base that injects the Main instance from the component held by componentManager.
 */
public abstract class Hilt_Main extends Application implements ComponentHolder {
    public final ComponentManager componentManager = new ComponentManager(new ComponentModule() {});

    @Override
    public final Object getComponent() {
        return componentManager.getComponent();
    }

    public boolean injected = false;

    @Override
    public void onCreate() {
        // The flag limits injection to once, and it runs before Application.onCreate.
        if (!injected) {
            injected = true;
            ((MainComponent)getComponent()).inject((Main)this);
        }
        super.onCreate();
    }
}
