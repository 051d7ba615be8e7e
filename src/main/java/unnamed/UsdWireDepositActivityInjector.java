/*
 * The DI component implements this contract to fill the members of UsdWireDepositActivity.
 */
package unnamed;

import com.evrofen.android.app.feature.deposit.usd.wire.UsdWireDepositActivity;

public interface UsdWireDepositActivityInjector {
    /**
     * Fills the given activity's injected members from the component.
     */
    void inject(UsdWireDepositActivity activity);
}
