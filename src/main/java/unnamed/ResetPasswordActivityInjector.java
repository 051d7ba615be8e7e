/*
 * The injection interface for the reset-password activity: a single method that takes the activity
 * and returns nothing.
 */
package unnamed;

import com.evrofen.android.app.feature.signin.resetpassword.ResetPasswordActivity;

public interface ResetPasswordActivityInjector {
    /**
     * Fills the given activity's injected members from the component.
     */
    void injectResetPasswordActivity(ResetPasswordActivity activity);
}
