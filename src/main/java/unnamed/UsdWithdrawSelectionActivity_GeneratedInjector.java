/*
 * The DI component implements this contract to fill the members of UsdWithdrawSelectionActivity
 * through injectUsdWithdrawSelectionActivity.
 */
package unnamed;

import com.evrofen.android.app.feature.withdraw.usd.selection.UsdWithdrawSelectionActivity;

public interface UsdWithdrawSelectionActivity_GeneratedInjector {
    /**
     * Fills the given activity's injected members from the component.
     */
    void injectUsdWithdrawSelectionActivity(UsdWithdrawSelectionActivity activity);
}
