/*
 * Component-side member injection for LandingActivity, with one method that takes the activity.
 */
package unnamed;

import com.evrofen.android.app.feature.landing.LandingActivity;

public interface LandingActivityInjector {
    /**
     * Fills the given activity's injected members from the component.
     */
    void inject(LandingActivity activity);
}
