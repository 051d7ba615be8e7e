/*
 * Declares the one member-injection entry point the component offers for the get-started activity.
 */
package unnamed;

import com.evrofen.android.app.feature.onboarding.getstarted.GetStartedActivity;

public interface GetStartedActivityInjector {
    /**
     * Fills the given activity's injected members from the component.
     */
    void injectGetStartedActivity(GetStartedActivity activity);
}
