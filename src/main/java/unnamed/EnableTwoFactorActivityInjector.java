/*
 * Declares the one member-injection entry point the component offers for the enable-two-factor
 * activity.
 */
package unnamed;

import com.evrofen.android.app.feature.withdraw.enable2fa.EnableTwoFactorActivity;

public interface EnableTwoFactorActivityInjector {
    /**
     * Fills the given activity's injected members from the component.
     */
    void inject(EnableTwoFactorActivity activity);
}
