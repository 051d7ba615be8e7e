/*
 * A one-method contract a component implements to write dependencies into the given
 * WithdrawTwoStepVerificationActivity.
 */
package unnamed;

import com.evrofen.android.app.feature.withdraw.twostepverification.WithdrawTwoStepVerificationActivity;

public interface WithdrawTwoStepVerificationActivityInjector {
    /**
     * Fills the given activity's injected members from the component.
     */
    void inject(WithdrawTwoStepVerificationActivity activity);
}
