/*
 * Declares the one method a component provides for the resend-link activity; it returns nothing.
 */
package unnamed;

import com.evrofen.android.app.feature.signin.resendlink.ResendLinkActivity;

public interface ResendLinkActivityInjector {
    /**
     * Fills the given activity's injected members from the component.
     */
    void injectResendLinkActivity(ResendLinkActivity activity);
}
