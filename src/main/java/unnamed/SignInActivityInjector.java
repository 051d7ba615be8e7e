/*
 * The injection interface for the sign-in activity, with one method.
 */
package unnamed;

import com.evrofen.android.app.feature.signin.signin.SignInActivity;

public interface SignInActivityInjector {
    /**
     * Fills the given activity's injected members from the component.
     */
    void injectSignInActivity(SignInActivity activity);
}
