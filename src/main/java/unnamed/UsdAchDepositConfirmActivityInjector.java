/*
 * A component implements this one method to supply the ACH deposit confirm activity's
 * dependencies.
 */
package unnamed;

import com.evrofen.android.app.feature.deposit.usd.ach.confirm.UsdAchDepositConfirmActivity;

public interface UsdAchDepositConfirmActivityInjector {
    /**
     * Fills the given activity's injected members from the component.
     */
    void inject(UsdAchDepositConfirmActivity activity);
}
