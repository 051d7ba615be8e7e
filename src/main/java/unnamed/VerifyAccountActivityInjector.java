/*
 * The DI component implements this contract to fill the members of VerifyAccountActivity through
 * injectVerifyAccountActivity.
 */
package unnamed;

import com.evrofen.android.app.feature.onboarding.verifyaccount.VerifyAccountActivity;

public interface VerifyAccountActivityInjector {
    /**
     * Fills the given activity's injected members from the component.
     */
    void injectVerifyAccountActivity(VerifyAccountActivity activity);
}
