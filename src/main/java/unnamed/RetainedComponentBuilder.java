/*
 * Each build call returns a new RetainedComponent that wraps the same AppComponent, so repeated
 * builds all share one app component.
 */
package unnamed;

/**
 * Makes the retained component of an activity from the app's component.
 */
public final class RetainedComponentBuilder {
    private final AppComponent appComponent;

    public RetainedComponentBuilder(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    public RetainedComponent build() {
        return new RetainedComponent(appComponent);
    }
}
