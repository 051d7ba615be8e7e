/*
 * Supplies the two-factor QR data from the presenter's intent. The presenter uses it as the
 * initializer of its lazy qrData, so the intent is read only on first access.
 */
package com.evrofen.android.app.feature.setting.twofa

import android.os.Parcelable
import com.evrofen.android.app.model.TwoFactorQr

// Reads the QR data handed to the screen in the intent extra.
internal class QrExtraProvider(private val presenter: TwoFactorPresenter) : () -> TwoFactorQr {
    override fun invoke(): TwoFactorQr {
        val intent = presenter.intent
        val parcelableExtra = intent.getParcelableExtra<Parcelable>("extra_key")
        // A missing extra throws here. A present extra of another Parcelable type fails at the
        // cast below with a ClassCastException.
        if (parcelableExtra == null) {
            throw RuntimeException("Missing `extra` key of type=${SettingTwoFactorAuthenticationActivity.Extra::class.java}")
        }
        return (parcelableExtra as SettingTwoFactorAuthenticationActivity.Extra).qr
    }
}
