/*
 * States the screen renders: a QR bitmap with its secret, or a default with an optional error.
 */
package com.evrofen.android.app.feature.setting.twofa

import android.graphics.Bitmap

sealed class TwoFactorState {

    data class SetQrCode(
        val qr: Bitmap,
        val secret: String
    ) : TwoFactorState()

    data class Default(
        val error: String? = null
    ) : TwoFactorState()
}
