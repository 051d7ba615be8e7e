/*
 * A one-method contract a component implements to write dependencies into the given
 * WithdrawSuccessActivity.
 */
package unnamed;

import com.evrofen.android.app.feature.withdraw.crypto.success.WithdrawSuccessActivity;

public interface WithdrawSuccessActivityInjector {
    /**
     * Fills the given activity's injected members from the component.
     */
    void inject(WithdrawSuccessActivity activity);
}
