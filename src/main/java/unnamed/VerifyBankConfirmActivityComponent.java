/*
 * The DI component implements this contract to fill the members of VerifyBankConfirmActivity.
 */
package unnamed;

import com.evrofen.android.app.feature.bank.verifyconfirm.VerifyBankConfirmActivity;

public interface VerifyBankConfirmActivityComponent {
    /**
     * Fills the given activity's injected members from the component.
     */
    void inject(VerifyBankConfirmActivity activity);
}
