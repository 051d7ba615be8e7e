/*
 * Builds the withdrawal preview from the screen's Extra: it looks up a ticker for the balance
 * currency, fetches the withdrawal fee and converts the entered amount into after-fee crypto and
 * dollar values using the ticker's price. It then emits a Preview state of formatted strings and
 * subscribes the view's send clicks to a SendClickHandler given the presenter, balance, address,
 * both amounts and the fee. Fee errors become a Default state carrying the error text. The
 * navigator and intent come through the assisted factory; the other dependencies are injected.
 */
package com.evrofen.android.app.feature.withdraw.crypto.previewsend

import android.content.Intent
import com.evrofen.android.client.response.FeeResponse
import com.evrofen.android.networking.retrofit.ErrorResponse
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.math.BigDecimal
import java.math.MathContext
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.AppNavigator
import unnamed.AssetRole
import unnamed.CurrencyFormatter
import unnamed.Either
import unnamed.ExchangeApi
import unnamed.PreviewSendView
import unnamed.SendClickHandler
import unnamed.BasePresenter
import unnamed.UserManager
import unnamed.UserPreferences
import unnamed.WithdrawFeeSource
import com.uber.autodispose.autoDispose

/**
 * Starts in Default(null), so the view shows nothing until the fee arrives.
 */
class WithdrawPreviewSendPresenter @AssistedInject constructor(
    @Assisted val navigator: @JvmSuppressWildcards AppNavigator,
    @Assisted private val intent: Intent,
    private val marketManager: ExchangeApi,
    val userManager: UserManager,
    val withdrawManager: WithdrawFeeSource,
    val preferences: UserPreferences
) : BasePresenter<PreviewSendView, PreviewSendState>(
    PreviewSendState.Default(
        null
    )
) {
    @AssistedFactory
    fun interface Factory {
        /**
         * The intent supplies the Extra; the navigator is public so SendResultHandler can open
         * email verification.
         */
        fun create(intent: Intent, navigator: @JvmSuppressWildcards AppNavigator): WithdrawPreviewSendPresenter
    }

    /**
     * Read lazily on first use in bind; a missing extra fails at once with RuntimeException
     * instead of a null later.
     */
    val extra by lazy {
        intent.getParcelableExtra<WithdrawPreviewSendActivity.Extra>("extra_key")
            ?: throw RuntimeException("Missing `extra` key of type=${WithdrawPreviewSendActivity.Extra::class.java}")
    }

    override fun bind(renderer: PreviewSendView) {
        super.bind(renderer)

        val currency = extra.balance.currency

        // With no ticker for the currency nothing is requested, and the screen stays in its
        // initial Default state without an error.
        marketManager.getCryptoCurrencyTicker(currency)?.run {
            withdrawManager.getFee(currency)
                .observeOn(AndroidSchedulers.mainThread())
                .autoDispose(renderDisposable)
                .subscribe { feeEither ->
                    when (feeEither) {
                        is Either.Right<*> -> {
                            // A Right whose value is not a FeeResponse throws ClassCastException;
                            // the fee is in crypto units, since both conversions multiply it by
                            // the price to reach dollars.
                            val feeResponse = feeEither.rightValue as FeeResponse

                            val fee = feeResponse.fee
                            val input = extra.input
                            val address = extra.address
                            val balance = extra.balance
                            val price = price()

                            // This is the amount sent after the fee, in crypto. With BASE
                            // input, 0.5 minus a 0.001 fee gives 0.499; with $ input, $100 less a 0.001 fee at
                            // price 20000 gives 0.004.
                            val realCryptoAmount: BigDecimal = when (input) {
                                AssetRole.BASE -> extra.amount.subtract(fee)
                                // The dollars after the fee's dollar value, in crypto at 16 digits.
                                // A zero price throws ArithmeticException.
                                AssetRole.QUOTE -> extra.amount.subtract(fee.multiply(price)).divide(
                                    price,
                                    MathContext.DECIMAL64
                                )
                            }

                            // This is the dollar value after the fee. With BASE input, 0.499 at
                            // price 20000 gives 9980. With QUOTE input, 100 minus 0.001
                            // times 20000 gives 80.
                            val realDollarAmount: BigDecimal = when (input) {
                                // Unlike the QUOTE crypto branch, a zero price here just yields
                                // zero instead of throwing.
                                AssetRole.BASE -> extra.amount.subtract(fee).multiply(price)
                                AssetRole.QUOTE -> extra.amount.subtract(
                                    fee.multiply(
                                        price
                                    )
                                )
                            }

                            // "currency" alone would resolve to the local String, not the ticker's currency
                            val symbol = this.currency.symbol.uppercase()

                            // The total is the after-fee amount plus the fee: with BASE input
                            // 0.499 + 0.001 gives back 0.5, with QUOTE input 0.004 + 0.001 gives
                            // 0.005.
                            emitState(
                                PreviewSendState.Preview(
                                    extra.balance,
                                    CurrencyFormatter.formatAmount(realCryptoAmount, symbol),
                                    CurrencyFormatter.formatNumber(realDollarAmount, true),
                                    CurrencyFormatter.formatAmount(realCryptoAmount.add(fee), symbol),
                                    CurrencyFormatter.formatAmount(fee, symbol),
                                    this.currency,
                                    extra.address,
                                    input
                                )
                            )

                            // retry resubscribes if the click stream errors, so one failure
                            // doesn't stop later taps; autoDispose ends the subscription through
                            // renderDisposable.
                            renderer.sendClicks
                                .retry()
                                .autoDispose(renderDisposable)
                                .subscribe(
                                    SendClickHandler(
                                        this@WithdrawPreviewSendPresenter,
                                        balance,
                                        address,
                                        realCryptoAmount,
                                        realDollarAmount,
                                        fee,
                                    )
                                )
                        }
                        is Either.Left<*> -> {
                            // Fee failures reach the view through the same Default state it shows
                            // as a warning toast.
                            val error = feeEither.leftValue as ErrorResponse

                            emitState(PreviewSendState.Default(error.error))
                        }
                    }
                }
        }
    }
}
