/*
 * Drives the two-factor screen. On bind, each verify click finishes the screen with the latest
 * typed code as its result. It then generates a QR bitmap from the launch intent's data and emits
 * it along with the secret. The QR data is read lazily through QrExtraProvider, so a missing extra
 * throws during bind.
 */
package com.evrofen.android.app.feature.setting.twofa

import android.content.Intent
import com.evrofen.android.app.model.TwoFactorQr
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.android.schedulers.AndroidSchedulers
import com.uber.autodispose.AutoDispose
import unnamed.BasePresenter
import unnamed.AppNavigator
import unnamed.QrCodeManager
import unnamed.TwoFactorView

class TwoFactorPresenter @AssistedInject constructor(
    @Assisted navigator: AppNavigator,
    @Assisted val intent: Intent,
    private val qrCodeManager: QrCodeManager
) : BasePresenter<TwoFactorView, TwoFactorState>(TwoFactorState.Default()) {

    private val navigator: AppNavigator = navigator

    private val qrData by lazy<TwoFactorQr>(QrExtraProvider(this))

    override fun bind(renderer: TwoFactorView) {
        super.bind(renderer)

        renderer
            .verifyClicks()
            .withLatestFrom(renderer.codeTextChanges(), CodeSelector)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(renderDisposable))
            .subscribe {
                // The code is put under the result_extra key and passed to the navigator's
                // finishWithResult.
                Intent().putExtra("result_extra", it).let(navigator::finishWithResult)
            }

        val qrCode = qrCodeManager.generateQrCode(qrData.code)
        emitState(TwoFactorState.SetQrCode(qr = qrCode, secret = qrData.secret))
    }

    // On each verify click, passes on the latest entered code.
    private companion object CodeSelector : (Unit, String) -> String {
        override operator fun invoke(unit: Unit, code: String) = code
    }

    @AssistedFactory
    interface PresenterFactory {
        fun create(intent: Intent, navigator: AppNavigator): TwoFactorPresenter
    }
}
