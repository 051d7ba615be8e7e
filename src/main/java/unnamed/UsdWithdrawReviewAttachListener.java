/*
 * Registered on a Hilt_UsdWithdrawReviewActivity as an OnContextAvailableListener, it starts the
 * activity's injection when the context arrives, so injected fields exist before its onCreate code
 * uses them.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.evrofen.android.app.feature.withdraw.usd.review.Hilt_UsdWithdrawReviewActivity;

public final class UsdWithdrawReviewAttachListener implements OnContextAvailableListener {
    public final Hilt_UsdWithdrawReviewActivity activity;

    public UsdWithdrawReviewAttachListener(Hilt_UsdWithdrawReviewActivity activity) {
        this.activity = activity;
    }

    /**
     * Injection waits until the activity's context exists, then calls inject on the activity.
     */
    @Override
    public final void onContextAvailable(Context context) {
        activity.inject();
    }
}
