/*
 * The injection interface for the two-factor settings activity: a single method that takes the
 * activity to fill and returns nothing.
 */
package unnamed;

import com.evrofen.android.app.feature.setting.twofa.SettingTwoFactorAuthenticationActivity;

public interface SettingTwoFactorAuthenticationActivityInjector {
    /**
     * Fills the given activity's injected members from the component.
     */
    void injectSettingTwoFactorAuthenticationActivity(SettingTwoFactorAuthenticationActivity activity);
}
