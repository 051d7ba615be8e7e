/*
 * Lets the DI graph supply a NewPasswordActivity's dependencies through one typed method.
 */
package unnamed;

import com.evrofen.android.app.feature.signin.newpassword.NewPasswordActivity;

public interface NewPasswordActivityInjector {
    /**
     * Fills the given activity's injected members from the component.
     */
    void injectNewPasswordActivity(NewPasswordActivity activity);
}
