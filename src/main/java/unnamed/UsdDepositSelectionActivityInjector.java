/*
 * A component implements this one method to supply the USD deposit selection activity's
 * dependencies.
 */
package unnamed;

import com.evrofen.android.app.feature.deposit.usd.selection.UsdDepositSelectionActivity;

public interface UsdDepositSelectionActivityInjector {
    /**
     * Fills the given activity's injected members from the component.
     */
    void inject(UsdDepositSelectionActivity activity);
}
