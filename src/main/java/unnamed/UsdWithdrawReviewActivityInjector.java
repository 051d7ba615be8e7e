/*
 * The DI component implements this contract to fill the members of UsdWithdrawReviewActivity.
 */
package unnamed;

import com.evrofen.android.app.feature.withdraw.usd.review.UsdWithdrawReviewActivity;

public interface UsdWithdrawReviewActivityInjector {
    /**
     * Fills the given activity's injected members from the component.
     */
    void inject(UsdWithdrawReviewActivity activity);
}
