/*
 * Holds off member injection of the QR code scanner activity until the activity reports that its
 * context is available, then asks the activity to inject itself.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.evrofen.android.app.feature.qrcode.Hilt_QrCodeScannerActivity;

public final class QrCodeScannerContextListener implements OnContextAvailableListener {
    /**
     * The activity that this listener was created for; inject runs on it each time the callback
     * fires.
     */
    public final Hilt_QrCodeScannerActivity activity;

    public QrCodeScannerContextListener(Hilt_QrCodeScannerActivity activity) {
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
