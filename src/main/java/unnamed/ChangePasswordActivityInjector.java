/*
 * Declares the component's single member-injection entry point for ChangePasswordActivity.
 */
package unnamed;

import com.evrofen.android.app.feature.setting.changepassword.ChangePasswordActivity;

public interface ChangePasswordActivityInjector {
    /**
     * Fills the given activity's injected members from the component.
     */
    void injectChangePasswordActivity(ChangePasswordActivity activity);
}
