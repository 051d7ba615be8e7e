/*
 * Base for QrCodeScannerActivity: the constructor registers a context-available listener with this
 * activity, and inject() injects the activity into the scanner injector cast from
 * generatedComponent().
 */
package com.evrofen.android.app.feature.qrcode;

import com.evrofen.android.app.core.AbstractActivity;

import unnamed.QrCodeScannerActivityInjector;
import unnamed.QrCodeScannerContextListener;

public abstract class Hilt_QrCodeScannerActivity extends AbstractActivity {

    public boolean injected = false;

    /**
     * Constructors
     */
    public Hilt_QrCodeScannerActivity() {
        super();
        this.addOnContextAvailableListener(
                new QrCodeScannerContextListener(this));
    }

    @Override
    public final void inject() {
        // Only the first call injects; the flag is public, so any code that sets it to true also
        // suppresses injection.
        if (!injected) {
            injected = true;
            QrCodeScannerActivityInjector hiltEntryPoint = ((QrCodeScannerActivityInjector) generatedComponent());
            hiltEntryPoint.injectQrCodeScannerActivity((QrCodeScannerActivity) this);
        }
    }

}
