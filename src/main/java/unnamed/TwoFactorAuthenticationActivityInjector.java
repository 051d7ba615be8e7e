/*
 * The single injection entry point a component provides for the two-factor activity; its method
 * name includes the activity's name.
 */
package unnamed;

import com.evrofen.android.app.feature.twofa.TwoFactorAuthenticationActivity;

public interface TwoFactorAuthenticationActivityInjector {
    /**
     * Fills the given activity's injected members from the component.
     */
    void injectTwoFactorAuthenticationActivity(TwoFactorAuthenticationActivity activity);
}
