/*
 * The DI component implements this contract to fill the members of VerifyBankActivity.
 */
package unnamed;

import com.evrofen.android.app.feature.bank.verify.VerifyBankActivity;

public interface VerifyBankActivityComponent {
    /**
     * Fills the given activity's injected members from the component.
     */
    void inject(VerifyBankActivity activity);
}
