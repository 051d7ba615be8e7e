/*
 * Declares one callback that receives the withdraw two-step verification activity when
 * verification is required.
 */
package unnamed;

import com.evrofen.android.app.feature.withdraw.twostepverification.WithdrawTwoStepVerificationActivity;

public interface VerificationCallback {
    void onVerificationRequired(WithdrawTwoStepVerificationActivity withdrawTwoStepVerificationActivity);
}
