/*
 * A static factory only; the private constructor prevents instances.
 */
package unnamed;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/**
 * Makes the providers of the app's component: each binding is built once, on first use, and
 * shared from then on, as the DI's singletons are.
 */
public final class ComponentProviders {
    private ComponentProviders() {
    }

    /**
     * DoubleCheck memoizes the factory's first result under locking, so callers on any thread get
     * the same single instance.
     */
    public static <T> Provider<T> create(AppComponent component, int index) {
        return DoubleCheck.provider(new AppComponent.ProviderFactory<T>(component, index));
    }
}
