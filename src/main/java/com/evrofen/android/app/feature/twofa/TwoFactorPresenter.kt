/*
 * Turns submit clicks into a finished activity that carries the last typed PIN. Submit is enabled
 * only while the PIN has exactly PIN_LENGTH characters.
 */
package com.evrofen.android.app.feature.twofa

import android.content.Intent
import com.uber.autodispose.autoDispose
import unnamed.ActivityNavigator
import unnamed.BasePresenter
import unnamed.TwoFactorAuthenticationState
import unnamed.TwoFactorAuthenticationView
import unnamed.observeOnMainThread

/**
 * Our 2FA presenter
 */
class TwoFactorPresenter(private val navigator: ActivityNavigator) :
    BasePresenter<TwoFactorAuthenticationView, TwoFactorAuthenticationState>(
        TwoFactorAuthenticationState()
    ) {

    override fun bind(renderer: TwoFactorAuthenticationView) {
        super.bind(renderer)

        // Each click is paired with the latest PIN text, and PinSelector keeps only the PIN.
        // Clicks that come before any text are dropped.
        renderer
            .submitClicks
            .withLatestFrom(renderer.pinTextChanges, PinSelector)
            .doOnNext {
                // Sets loading before the switch to the main thread, where DisableSubmit clears it
                // again.
                reduce(EnableSubmit)
            }
            .observeOnMainThread()
            .autoDispose(renderDisposable)
            .subscribe {
                reduce(DisableSubmit)

                navigator.finishWithResult(
                    Intent().putExtra("result_extra", it)
                )
            }

        renderer
            .pinTextChanges
            .autoDispose(renderDisposable)
            .subscribe {
                // Replaces the whole state, so a 5-character PIN gives enabled false and a
                // 6-character PIN gives enabled true.
                emitState(TwoFactorAuthenticationState(enabled = it.length == PIN_LENGTH))
            }
    }

    object PinSelector : (Unit, String) -> String {

        override fun invoke(p1: Unit, pin: String) = pin
    }

    interface PresenterFactory {

        fun create(navigator: ActivityNavigator): TwoFactorPresenter
    }

    companion object {
        const val PIN_LENGTH = 6
    }
}
