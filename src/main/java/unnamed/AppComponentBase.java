/*
 * Extends MainComponent with two abstract hooks: a builder for retained components, and the set of
 * modules the component holds.
 */
package unnamed;

import com.google.common.collect.ImmutableSet;

/**
 * The app-wide component: injects the Application and makes the components of the screens.
 */
public abstract class AppComponentBase implements MainComponent {
    public abstract RetainedComponentBuilder newComponent();

    public abstract ImmutableSet<Object> getModules();
}
