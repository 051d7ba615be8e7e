/*
 * Hosts the two-factor setup screen. It exposes the code field's text changes and the verify
 * clicks as streams, binds itself to a presenter built by the injected factory, and draws each
 * state the presenter emits. The presenter reads the QR data from this activity's intent, so the
 * screen must be started with an Extra under the key the provider reads.
 */
package com.evrofen.android.app.feature.setting.twofa

import android.os.Bundle
import android.os.Parcelable
import android.text.method.LinkMovementMethod
import com.evrofen.android.app.model.TwoFactorQr
import com.evrofen.android.databinding.ActivitySettingTwoFactorAuthenticationBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import kotlinx.parcelize.Parcelize
import com.jakewharton.rxbinding2.internal.AnyToUnit
import io.reactivex.Observable
import com.jakewharton.rxbinding2.widget.RxTextView
import com.jakewharton.rxbinding2.view.RxView
import unnamed.TwoFactorView
import unnamed.ViewBindingDelegate

@AndroidEntryPoint
class SettingTwoFactorAuthenticationActivity : Hilt_SettingTwoFactorAuthenticationActivity(), TwoFactorView {

    private val binding by ViewBindingDelegate(ActivitySettingTwoFactorAuthenticationBinding::class.java, this)

    /**
     * These streams are lazy, so the binding is touched only when the presenter first asks for
     * them during bind in onCreate. NONE skips locking.
     */
    private val codeTextChanges by lazy(LazyThreadSafetyMode.NONE) { RxTextView.textChanges(binding.codeEditText).map(TextToString) }
    private val verifyClicks by lazy(LazyThreadSafetyMode.NONE) { RxView.clicks(binding.verifyButton).map(AnyToUnit) }

    override fun codeTextChanges(): Observable<String> = codeTextChanges
    override fun verifyClicks(): Observable<Unit> = verifyClicks

    override fun render(state: TwoFactorState) {
        when (state) {
            is TwoFactorState.Default -> {
                // A Default state without an error draws nothing.
                state.error?.let {
                    showWarningToast(it)
                }
            }
            is TwoFactorState.SetQrCode -> {
                binding.qrCodeTextView.text = state.secret
                binding.qrCodeImageView.setImageBitmap(state.qr)
            }
        }
    }

    @Inject
    lateinit var factory: TwoFactorPresenter.PresenterFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // bind subscribes to both streams and emits the QR state right away, so render first runs
        // here, inside onCreate.
        factory
            .create(intent, notifier)
            .bind(this)

        binding.downloadAppSubtitleTextView.movementMethod = LinkMovementMethod.getInstance()
    }

    @Parcelize
    data class Extra(
        val qr: TwoFactorQr
    ) : Parcelable
}
