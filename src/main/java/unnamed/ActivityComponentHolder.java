/*
 * Creates the activity component lazily, once per holder, under double-checked locking on the
 * first getComponent call, from the Application's app component.
 */
package unnamed;

import android.app.Activity;

/**
 * Builds and keeps the component of one activity: the app's component (held by the Application)
 * makes the retained component, and the activity component is made from both.
 */
public final class ActivityComponentHolder {
    private final Activity activity;
    private final Object lock = new Object();
    /**
     * Volatile so that a thread which sees a non-null component also sees it fully built.
     */
    private volatile Object component;

    public ActivityComponentHolder(Activity activity) {
        this.activity = activity;
    }

    public Object getComponent() {
        if (component == null) {
            synchronized (lock) {
                // Checked again under the lock, so two threads racing past the first check build
                // only one component.
                if (component == null) {
                    component = createComponent();
                }
            }
        }
        return component;
    }

    private Object createComponent() {
        // Fails fast, naming the Application, when the Application does not implement
        // ComponentHolder.
        if (!(activity.getApplication() instanceof ComponentHolder)) {
            throw new IllegalStateException(
                    "The Application must hold the app component, found: " + activity.getApplication());
        }
        AppComponent appComponent =
                (AppComponent) ((ComponentHolder) activity.getApplication()).getComponent();
        RetainedComponent retainedComponent = appComponent.newComponent().build();
        return new ActivityComponentImpl(appComponent, retainedComponent, activity);
    }
}
