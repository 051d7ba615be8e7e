/*
 * Injection contract with one method for DepositSendActivity, used by an implementing component.
 */
package unnamed;

import com.evrofen.android.app.feature.deposit.crypto.send.DepositSendActivity;

public interface DepositSendActivityInjector {
    /**
     * Fills the given activity's injected members from the component.
     */
    void inject(DepositSendActivity activity);
}
