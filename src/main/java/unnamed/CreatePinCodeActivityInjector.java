/*
 * Declares the single injection method for CreatePinCodeActivity, so an implementing component can
 * inject that activity.
 */
package unnamed;

import com.evrofen.android.app.feature.setting.security.pincode.create.CreatePinCodeActivity;

public interface CreatePinCodeActivityInjector {
    /**
     * Fills the given activity's injected members from the component.
     */
    void injectCreatePinCodeActivity(CreatePinCodeActivity activity);
}
