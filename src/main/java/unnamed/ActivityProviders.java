/*
 * Static helper that is never instantiated; create wraps an index in the component's
 * SwitchingProvider, which decides by that index what to build.
 */
package unnamed;

/**
 * Makes the providers of an activity's component: each slot gives the presenter factory that the
 * component's SwitchingProvider builds for it.
 */
public final class ActivityProviders {
    private ActivityProviders() {
    }

    public static <T> InstanceProvider<T> create(AppComponent appComponent, ActivityComponentImpl component,
            int index) {
        return new ActivityComponentImpl.SwitchingProvider<T>(appComponent, component, index);
    }
}
