/*
 * The DI component implements this contract to fill the members of VerifyPhoneActivity through
 * injectVerifyPhoneActivity.
 */
package unnamed;

import com.evrofen.android.app.feature.onboarding.verifyphone.VerifyPhoneActivity;

public interface VerifyPhoneActivityInjector {
    /**
     * Fills the given activity's injected members from the component.
     */
    void injectVerifyPhoneActivity(VerifyPhoneActivity activity);
}
