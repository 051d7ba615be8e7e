/*
 * The DI component implements this contract to fill the members of VerifyPinCodeActivity through
 * injectVerifyPinCodeActivity.
 */
package unnamed;

import com.evrofen.android.app.feature.setting.security.pincode.verify.VerifyPinCodeActivity;

public interface VerifyPinCodeActivityInjector {
    /**
     * Fills the given activity's injected members from the component.
     */
    void injectVerifyPinCodeActivity(VerifyPinCodeActivity activity);
}
