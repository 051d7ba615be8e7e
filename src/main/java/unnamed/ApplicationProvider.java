/*
 * Holds the Application given at construction and returns that same instance from every
 * application() call; the field is final, so it never changes.
 */
package unnamed;

import android.app.Application;

/**
 * Hands the Application to the bindings of the app's component.
 */
public final class ApplicationProvider {
    private final Application application;

    public ApplicationProvider(Application application) {
        this.application = application;
    }

    public Application application() {
        return application;
    }
}
