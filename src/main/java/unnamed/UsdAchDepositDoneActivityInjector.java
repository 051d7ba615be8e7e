/*
 * A component implements this one method to supply the ACH deposit done activity's dependencies.
 */
package unnamed;

import com.evrofen.android.app.feature.deposit.usd.ach.done.UsdAchDepositDoneActivity;

public interface UsdAchDepositDoneActivityInjector {
    /**
     * Fills the given activity's injected members from the component.
     */
    void inject(UsdAchDepositDoneActivity activity);
}
