/*
 * The DI component implements this contract to fill the members of VerifyPinCodeIdentityActivity
 * through injectVerifyPinCodeIdentityActivity.
 */
package unnamed;

import com.evrofen.android.app.feature.setting.security.pincode.verify_identity.VerifyPinCodeIdentityActivity;

public interface VerifyPinCodeIdentityActivityInjector {
    /**
     * Fills the given activity's injected members from the component.
     */
    void injectVerifyPinCodeIdentityActivity(VerifyPinCodeIdentityActivity activity);
}
