/*
 * Holds the Hilt base activity and does not use the context it receives; all the work is the
 * activity's own inject call, made once the callback fires.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.evrofen.android.app.feature.currency.ordertype.Hilt_OrderTypeActivity;

public final class OrderTypeAttachListener implements OnContextAvailableListener {
    public final Hilt_OrderTypeActivity activity;

    public OrderTypeAttachListener(Hilt_OrderTypeActivity activity) {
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
