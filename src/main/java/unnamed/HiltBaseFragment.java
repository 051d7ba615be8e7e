/*
 * Base fragment that ties itself to a generated dependency component. The component manager is
 * created lazily and only once, and the fragment is injected on its first attach. On attach, the
 * context wrapper is built from the base context first, then injection runs through the generated
 * component, with a flag that keeps injection to a single run. The fragment's context and layout
 * inflater are replaced by FragmentContextWrapper instances tied to this fragment. ViewModels come
 * from a Hilt factory layered over the default one.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltBaseFragment extends androidx.fragment.app.l implements GeneratedComponentManager {
    /**
     * Volatile is needed for the double-checked creation in generatedComponent, so that another
     * thread never sees a half-built manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * This lock guards the one-time creation of componentManager.
     */
    public final Object componentLock = new Object();

    /**
     * The flag is set before inject is called, so injection runs at most once even when both
     * onAttach overloads fire.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContextWrapper();
        if (!injected) {
            injected = true;
            ((FragmentComponent) generatedComponent())
                    .inject((InjectableFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The check passes when no wrapper exists yet, or when the wrapper's activity is the one
        // now attaching. Attaching to a different activity fails the check below.
        boolean valid = componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity;
        Preconditions.checkState(
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.",
                new Object[0],
                valid
        );
        initializeContextWrapper();
        if (!injected) {
            injected = true;
            ((FragmentComponent) generatedComponent())
                    .inject((InjectableFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // The first null check skips locking once the manager exists, and the second stops two
        // racing threads from each building one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Built once by initializeContextWrapper and never reset in this class, so later calls return
     * the same wrapper.
     */
    public ViewComponentManager.FragmentContextWrapper componentContextWrapper;

    /**
     * Set from FragmentContextFix.isDisabled. When true, getContext returns the wrapper even while
     * the base context is null.
     */
    public boolean contextFallbackAllowed;

    /**
     * Only the first call builds anything; the base context at that moment becomes the wrapped
     * one.
     */
    public final void initializeContextWrapper() {
        if (componentContextWrapper == null) {
            componentContextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            contextFallbackAllowed = FragmentContextFix.isDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach, null is returned as a plain fragment would, unless fallback is allowed.
        if (super.getContext() == null && !contextFallbackAllowed) {
            return null;
        }
        initializeContextWrapper();
        return componentContextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The Hilt factory is created with this fragment and the parent's default factory as its
        // fallback.
        return HiltViewModelFactory.create(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(
            Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // cloneInContext returns a new inflater whose context is a wrapper around the parent's
        // inflater and this fragment; the parent's inflater itself is not changed.
        return inflater.cloneInContext(
                new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }
}
