/*
 * A one-method contract a component implements: it writes dependencies into the given
 * WithdrawEmailVerificationActivity.
 */
package unnamed;

import com.evrofen.android.app.feature.withdraw.emailverification.WithdrawEmailVerificationActivity;

public interface WithdrawEmailVerificationActivityInjector {
    /**
     * Sets the activity's @Inject fields.
     */
    void inject(WithdrawEmailVerificationActivity activity);
}
