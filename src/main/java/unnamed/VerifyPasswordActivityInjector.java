/*
 * The DI component implements this contract to fill the members of VerifyPasswordActivity through
 * injectVerifyPasswordActivity.
 */
package unnamed;

import com.evrofen.android.app.feature.setting.verifypassword.VerifyPasswordActivity;

public interface VerifyPasswordActivityInjector {
    /**
     * Fills the given activity's injected members from the component.
     */
    void injectVerifyPasswordActivity(VerifyPasswordActivity activity);
}
