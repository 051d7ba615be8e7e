/*
 * Injection contract with one method for DepositConfirmActivity, used by an implementing
 * component.
 */
package unnamed;

import com.evrofen.android.app.feature.deposit.crypto.confirm.DepositConfirmActivity;

public interface DepositConfirmActivityInjector {
    /**
     * Fills the given activity's injected members from the component.
     */
    void inject(DepositConfirmActivity activity);
}
