/*
 * Runs member injection for a Hilt_TradePreviewActivity when that activity reports its context.
 * The listener keeps the activity from its constructor, ignores the given Context, and calls
 * inject() whenever it fires.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.evrofen.android.app.feature.trade.preview.Hilt_TradePreviewActivity;

public final class TradePreviewAttachListener implements OnContextAvailableListener {
    /**
     * The activity to inject, fixed at construction.
     */
    public final Hilt_TradePreviewActivity activity;

    public TradePreviewAttachListener(Hilt_TradePreviewActivity activity) {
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
