/*
 * A one-method contract for a component: it writes into the given WithdrawAmountActivity and
 * returns nothing.
 */
package unnamed;

import com.evrofen.android.app.feature.withdraw.crypto.amount.WithdrawAmountActivity;

public interface WithdrawAmountActivityInjector {
    /**
     * Fills the given activity's injected members from the component.
     */
    void inject(WithdrawAmountActivity activity);
}
