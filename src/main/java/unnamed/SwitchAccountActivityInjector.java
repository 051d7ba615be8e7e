/*
 * A single-method contract for injecting a SwitchAccountActivity; whatever implements it supplies
 * the members.
 */
package unnamed;

import com.evrofen.android.app.feature.main.account.switchaccount.SwitchAccountActivity;

public interface SwitchAccountActivityInjector {
    /**
     * Fills the given activity's injected members from the component.
     */
    void inject(SwitchAccountActivity activity);
}
