/*
 * The builder that Hilt's fragment component contract calls: fragment(...) first, then build(). It
 * keeps the app, retained and activity components it was created with, so each fragment component
 * it builds belongs to one activity.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;

/**
 * Makes the component of one fragment hosted by an activity.
 */
public final class FragmentComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
    private final AppComponent appComponent;
    private final RetainedComponent retainedComponent;
    private final ActivityComponentImpl activityComponent;
    private Fragment fragment;

    public FragmentComponentBuilder(AppComponent appComponent, RetainedComponent retainedComponent,
            ActivityComponentImpl activityComponent) {
        this.appComponent = appComponent;
        this.retainedComponent = retainedComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
        // A null fragment is rejected here with NullPointerException instead of failing later in
        // build().
        if (fragment == null) {
            throw new NullPointerException("fragment");
        }
        this.fragment = fragment;
        // Returning the builder lets fragment(...) and build() be chained.
        return this;
    }

    @Override
    public FragmentComponent build() {
        // Calling build() before fragment() throws IllegalStateException. Calling fragment() twice
        // is allowed, and the last fragment is the one kept.
        if (fragment == null) {
            throw new IllegalStateException("fragment(Fragment) must be set before build()");
        }
        return new FragmentComponent() {
        };
    }
}
