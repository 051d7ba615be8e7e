/*
 * Base activity that creates its component holder lazily under double-checked locking and hands
 * out the holder's component. It replaces the default ViewModel factory with a
 * KeyedViewModelFactory built from an entry point's key set and component factory, with the
 * superclass factory kept as the fallback. The constructor registers a context listener that is
 * given this activity. inject() fills AbstractActivity from the component, and the flag stops that
 * from happening a second time.
 */
package com.evrofen.android.app.core;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import java.util.Objects;
import java.util.Set;

import dagger.hilt.EntryPoints;
import dagger.hilt.internal.GeneratedComponentManager;

import unnamed.AbstractActivityComponent;
import unnamed.ActivityComponentHolder;
import unnamed.ActivityContextListener;
import unnamed.KeyedViewModelFactory;
import unnamed.ViewModelComponentFactory;
import unnamed.ViewModelFactories;

public abstract class Hilt_AbstractActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile, so a thread that reads a non-null value also sees a fully built holder. It stays
     * null until the first generatedComponent call.
     */
    public volatile ActivityComponentHolder componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_AbstractActivity() {
        addOnContextAvailableListener(new ActivityContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // The first check skips the lock once the holder is set. The second check, inside the
        // lock, stops two racing threads from each creating a holder.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentHolder(this);
                }
            }
        }
        return componentManager.getComponent();
    }
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory =
                super.getDefaultViewModelProviderFactory();

        ViewModelFactories.FactoryHolder factoryBuilder =
                ((ViewModelFactories.ViewModelFactoryEntryPoint) EntryPoints.get(
                        this,
                        ViewModelFactories.ViewModelFactoryEntryPoint.class)).createViewModelBuilder();
        // Both requireNonNull calls throw NullPointerException early if the entry point or the
        // superclass returns null.
        Objects.requireNonNull(factoryBuilder);
        if (getIntent() != null) {
            getIntent().getExtras();
        }
        Objects.requireNonNull(defaultFactory);
        ViewModelComponentFactory viewModelComponentFactory = factoryBuilder.viewModelComponentFactory;
        Set<String> keySet = factoryBuilder.keySet;
        return new KeyedViewModelFactory(keySet, defaultFactory, viewModelComponentFactory);
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((AbstractActivityComponent)generatedComponent()).injectAbstractActivity((AbstractActivity)this);
        }
    }
}
