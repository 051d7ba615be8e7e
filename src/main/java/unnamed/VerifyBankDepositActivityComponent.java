/*
 * The DI component implements this contract to fill the members of VerifyBankDepositActivity.
 */
package unnamed;

import com.evrofen.android.app.feature.bank.verifydeposit.VerifyBankDepositActivity;

public interface VerifyBankDepositActivityComponent {
    /**
     * Fills the given activity's injected members from the component.
     */
    void inject(VerifyBankDepositActivity activity);
}
