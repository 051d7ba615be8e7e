/*
 * Fetches the deposit address for the balance passed in the launching intent and turns each result
 * into screen states. Subscribing to the request first emits the balance state. A successful fetch
 * then emits the address with a generated QR bitmap, and a failed one emits a Default state with
 * the error message. The fetched address is kept in a behavior subject, so copy clicks can pair
 * with the latest value, and clicks that come before any address do nothing. Done clicks close the
 * screen. Every subscription is tied to renderDisposable.
 */
package com.evrofen.android.app.feature.deposit.crypto.send

import android.content.Intent
import android.os.Parcelable
import com.evrofen.android.app.feature.deposit.crypto.send.DepositSendState.CopyCryptoAddress
import com.evrofen.android.app.feature.deposit.crypto.send.DepositSendState.Default
import com.evrofen.android.app.feature.deposit.crypto.send.DepositSendState.SetBalance
import com.evrofen.android.app.feature.deposit.crypto.send.DepositSendState.SetCryptoAddress
import com.evrofen.android.client.response.CryptoAddress
import com.evrofen.android.networking.retrofit.ErrorResponse
import com.uber.autodispose.autoDispose
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import unnamed.ActivityNavigator
import unnamed.AppNavigator
import io.reactivex.subjects.BehaviorSubject
import unnamed.DepositSendRenderer
import unnamed.Either
import unnamed.ExchangeApi
import unnamed.Option
import unnamed.QrCodeManager
import unnamed.BasePresenter
import io.reactivex.android.schedulers.AndroidSchedulers

class DepositSendPresenter @AssistedInject constructor(
    @Assisted navigator: ActivityNavigator,
    @Assisted private val intent: Intent,
    private val marketManager: ExchangeApi,
    private val qrCodeManager: QrCodeManager
) : BasePresenter<DepositSendRenderer, DepositSendState>(DepositSendState.Default()) {

    private val navigator: AppNavigator = navigator

    /**
     * The subject starts with an empty option so that withLatestFrom already has a value at the
     * first click. Until a fetch succeeds, copy clicks resolve to empty and emit no state.
     */
    private val addressSubject: BehaviorSubject<Option<CryptoAddress>> =
        BehaviorSubject.createDefault(Option.fromNullable<CryptoAddress>(null))

    /**
     * The Extra is read from "extra_key" on first use, and a RuntimeException is thrown when it is
     * absent. The value is cached after that, so the balance stays fixed for the life of the
     * presenter.
     */
    private val lazyBalance by lazy {
        val extra: Parcelable = intent.getParcelableExtra("extra_key")
                ?: throw RuntimeException("Missing `extra` key of type=${DepositSendActivity.Extra::class.java}")
        (extra as DepositSendActivity.Extra).balance
    }

    override fun bind(renderer: DepositSendRenderer) {
        super.bind(renderer)

        lazyBalance.currency.let { currency ->
            marketManager.cryptoAddressFor(currency)
                .map<Either<ErrorResponse, CryptoAddress>> { Either.Right(CryptoAddress(currency, it.toString())) }
                .onErrorReturn { e: Throwable -> Either.Left(ErrorResponse(e.message)) }
                .doOnSubscribe {
                    // This runs when the chain is subscribed, before any result arrives, so the
                    // title and labels render ahead of the address.
                    emitState(SetBalance(lazyBalance, marketManager.getCryptoCurrency(lazyBalance.currency)))
                }
                .observeOn(AndroidSchedulers.mainThread())
                .autoDispose(renderDisposable)
                .subscribe(
                    { either ->
                        when (either) {
                            is Either.Right -> {
                                val address = either.rightValue
                                // Because of the observeOn above, the QR code is generated on the
                                // main thread.
                                emitState(SetCryptoAddress(address, qrCodeManager.generateQrCode(address.address)))
                                addressSubject.onNext(Option.fromNullable(address))
                            }
                            is Either.Left -> {
                                val error = either.leftValue
                                emitState(Default(error = error.error))
                            }
                        }
                    },
                    ErrorLogger
                )
        }

        // The click value is dropped and the subject's current option is taken in its place.
        renderer.copyClicks().withLatestFrom(addressSubject) { _, balance -> balance }
            .autoDispose(renderDisposable)
            .subscribe { address: Option<CryptoAddress> ->
                address.orNull()?.let {
                    val state = CopyCryptoAddress(it)
                    emitState(state)
                }
            }

        renderer.doneClicks()
            .autoDispose(renderDisposable)
            .subscribe { navigator.close() }
    }

    @AssistedFactory
    interface Factory {

        fun create(
            intent: Intent,
            navigator: ActivityNavigator
        ): DepositSendPresenter
    }
}
