/*
 * An OnContextAvailableListener bound to the preview-send activity's generated base class. When
 * the context becomes available, it forwards to that activity's inject method. It ignores the
 * Context argument and does nothing else, so the listener's registration decides when injection
 * happens.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.evrofen.android.app.feature.withdraw.crypto.previewsend.Hilt_WithdrawPreviewSendActivity;

public final class WithdrawPreviewSendAttachListener implements OnContextAvailableListener {
    /**
     * Set once in the constructor and exposed as public final.
     */
    public final Hilt_WithdrawPreviewSendActivity activity;

    public WithdrawPreviewSendAttachListener(Hilt_WithdrawPreviewSendActivity activity) {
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
