/*
 * Builds a view's component in Hilt's builder style. view(View) must come first, and build() then
 * returns a component whose only injection, for PasscodeInputView, sets nothing.
 */
package unnamed;

import android.view.View;

import dagger.hilt.android.components.ViewComponent;

/**
 * Makes the component of one view hosted by an activity; the view's members come from the
 * activity's component.
 */
public final class ViewComponentBuilder implements dagger.hilt.android.internal.builders.ViewComponentBuilder {
    private final AppComponent appComponent;
    private final RetainedComponent retainedComponent;
    private final ActivityComponentImpl activityComponent;
    private View view;

    public ViewComponentBuilder(AppComponent appComponent, RetainedComponent retainedComponent,
            ActivityComponentImpl activityComponent) {
        this.appComponent = appComponent;
        this.retainedComponent = retainedComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public ViewComponentBuilder view(View view) {
        // A null view fails here with NullPointerException rather than later.
        if (view == null) {
            throw new NullPointerException("view");
        }
        this.view = view;
        return this;
    }

    @Override
    public ViewComponent build() {
        // Calling build() without view(...) first throws IllegalStateException. If view is called
        // twice, the last view is kept.
        if (view == null) {
            throw new IllegalStateException("view(View) must be set before build()");
        }
        return new ViewComponentImpl();
    }

    /**
     * PasscodeInputView, the one injected view, declares no injected members.
     */
    private static final class ViewComponentImpl implements ViewComponent, PasscodeInputView_GeneratedInjector {
        /**
         * The body is empty, so injecting a PasscodeInputView sets no fields.
         */
        @Override
        public void injectPasscodeInputView() {
        }
    }
}
