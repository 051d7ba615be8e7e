/*
 * The DI component implements this contract to fill the members of UsdWithdrawDoneActivity.
 */
package unnamed;

import com.evrofen.android.app.feature.withdraw.usd.done.UsdWithdrawDoneActivity;

public interface UsdWithdrawDoneActivityInjector {
    /**
     * Fills the given activity's injected members from the component.
     */
    void inject(UsdWithdrawDoneActivity activity);
}
