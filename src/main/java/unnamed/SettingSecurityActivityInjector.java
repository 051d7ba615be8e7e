/*
 * The injection interface for the security settings activity, with one method that returns
 * nothing.
 */
package unnamed;

import com.evrofen.android.app.feature.setting.security.SettingSecurityActivity;

public interface SettingSecurityActivityInjector {
    /**
     * Fills the given activity's injected members from the component.
     */
    void injectSettingSecurityActivity(SettingSecurityActivity activity);
}
