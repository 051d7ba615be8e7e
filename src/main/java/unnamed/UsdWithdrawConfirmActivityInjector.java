/*
 * The DI component implements this contract to fill the members of UsdWithdrawConfirmActivity.
 */
package unnamed;

import com.evrofen.android.app.feature.withdraw.usd.confirm.UsdWithdrawConfirmActivity;

public interface UsdWithdrawConfirmActivityInjector {
    /**
     * Fills the given activity's injected members from the component.
     */
    void inject(UsdWithdrawConfirmActivity activity);
}
