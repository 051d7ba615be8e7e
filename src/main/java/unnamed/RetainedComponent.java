/*
 * A plain holder: the only thing it keeps is the AppComponent passed in, exposed as a public final
 * field.
 */
package unnamed;

/**
 * The part of an activity's DI that outlives the activity's own component: it is made from the
 * app's component and shared by the activity's component and the components it makes.
 */
public final class RetainedComponent {
    public final AppComponent appComponent;

    public RetainedComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}
