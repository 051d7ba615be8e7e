/*
 * The DI component implements this contract to fill the members of VerifyEmailActivity through
 * injectVerifyEmailActivity.
 */
package unnamed;

import com.evrofen.android.app.feature.onboarding.verifyemail.VerifyEmailActivity;

public interface VerifyEmailActivityInjector {
    /**
     * Fills the given activity's injected members from the component.
     */
    void injectVerifyEmailActivity(VerifyEmailActivity activity);
}
