/*
 * Declares the component's single member-injection entry point for CreateAccountActivity.
 */
package unnamed;

import com.evrofen.android.app.feature.onboarding.createaccount.CreateAccountActivity;

public interface CreateAccountActivityInjector {
    /**
     * Fills the given activity's injected members from the component.
     */
    void injectCreateAccountActivity(CreateAccountActivity activity);
}
