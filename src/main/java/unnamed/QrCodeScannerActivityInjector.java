/*
 * The component entry point through which the QR code scanner activity receives its dependencies
 * by member injection.
 */
package unnamed;

import com.evrofen.android.app.feature.qrcode.QrCodeScannerActivity;

public interface QrCodeScannerActivityInjector {
    /**
     * Fills the given activity's injected members from the component.
     */
    void injectQrCodeScannerActivity(QrCodeScannerActivity activity);
}
