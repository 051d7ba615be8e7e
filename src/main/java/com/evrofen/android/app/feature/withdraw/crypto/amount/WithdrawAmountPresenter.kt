/*
 * Presenter for the withdraw amount screen: it reads the Balance from the intent, sends the
 * opening states, then wires the view's streams. unitRelay holds whether amounts are shown in the
 * crypto unit (BASE) or in dollars (QUOTE). cryptoRelay holds the last typed amount converted to
 * crypto. A toggle flips the unit and reformats that held amount; max fills in the whole available
 * balance; typing updates cryptoRelay and the continue button; continue navigates with the parsed
 * amount and unit. Every subscription ends with renderDisposable.
 */
package com.evrofen.android.app.feature.withdraw.crypto.amount

import android.content.Intent
import android.os.Parcelable
import com.jakewharton.rxrelay2.BehaviorRelay
import com.evrofen.android.client.response.Balance
import com.uber.autodispose.autoDispose
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.math.BigDecimal
import unnamed.ActivityNavigator
import unnamed.AppNavigator
import unnamed.CurrencyFormatter
import unnamed.AssetRole
import unnamed.ExchangeApi
import unnamed.BasePresenter
import unnamed.WithdrawAmountView
import unnamed.parseDecimalDefault

class WithdrawAmountPresenter @AssistedInject constructor(
    @Assisted navigator: ActivityNavigator,
    @Assisted private val intent: Intent,
    private val marketManager: ExchangeApi
): BasePresenter<WithdrawAmountView, AmountAction>(AmountAction.Default()) {

    /**
     * Assigned without a cast, so ActivityNavigator must be an AppNavigator.
     */
    private val navigator: AppNavigator = navigator

    /**
     * Read on first use; it throws if the extra is missing and fails the cast if another
     * Parcelable sits under the key.
     */
    private val balanceLazy = lazy {
        val parcelableExtra = intent.getParcelableExtra<Parcelable>("extra_key")
            ?: throw RuntimeException("Missing `extra` key of type=${WithdrawAmountActivity.Extra::class.java}")
        (parcelableExtra as WithdrawAmountActivity.Extra).balance
    }
    /**
     * Starts in BASE, so amounts are first shown in crypto.
     */
    private val unitRelay = BehaviorRelay.createDefault(AssetRole.BASE)
    /**
     * Starts at zero and changes only when the typed-amount handler accepts a converted value.
     */
    private val cryptoRelay = BehaviorRelay.createDefault(BigDecimal.ZERO)

    fun getBalance(): Balance = balanceLazy.value

    override fun bind(renderer: WithdrawAmountView) {
        super.bind(renderer)

        // Sets the opening text and symbol before any unit-driven formatting.
        emitState(AmountAction.SetWithdrawAmount(
            amount = "0.00",
            symbol = getBalance().currency,
        ))

        emitState(AmountAction.SetBalance(getBalance(), marketManager.getCryptoCurrency(getBalance().currency)))
        emitState(AmountAction.SetBalanceAmount(amount = CurrencyFormatter.formatAmount(amount = getBalance().available)))

        // Each toggle emits the opposite of the current unit into unitRelay, which triggers the
        // reformat subscription below.
        renderer.toggleClicks
            .withLatestFrom(unitRelay) { _, unit -> if (unit == AssetRole.BASE) AssetRole.QUOTE else AssetRole.BASE }
            .autoDispose(renderDisposable)
            .subscribe(unitRelay)

        // BehaviorRelay replays its current unit when subscribed, so this runs once at bind with
        // BASE and a zero amount.
        unitRelay
            .withLatestFrom(cryptoRelay) { unit, crypt -> unit to crypt }
            .autoDispose(renderDisposable)
            .subscribe { (unit, crypt) ->
                val marketTicker = marketManager.getCryptoCurrencyTicker(getBalance().currency) ?: return@subscribe
                // In QUOTE the crypto amount is priced in dollars, e.g. 0.5 at a price of 20000
                // shows 10000 with "$"; with no ticker nothing is emitted.
                val text = if (unit == AssetRole.QUOTE) {
                    CurrencyFormatter.formatNumber(marketTicker.price().times(crypt), false)
                } else {
                    CurrencyFormatter.formatAmount(amount = crypt)
                }
                emitState(AmountAction.SetWithdrawAmount(
                    amount = text,
                    symbol = if (unit == AssetRole.QUOTE) "$" else getBalance().currency
                ))
            }

        // The typed text is sent in whichever unit is shown, without conversion; until the pad has
        // emitted once, withLatestFrom drops continue clicks.
        renderer.continueClicks
            .withLatestFrom(renderer.amountChanges, unitRelay) { _, crypto, unit -> parseDecimalDefault(crypto) to unit }
            .autoDispose(renderDisposable)
            .subscribe { (crypto, unit) ->
                navigator.showWithdrawRecipient(
                    unit,
                    getBalance(),
                    crypto
                )
            }

        // Fills in the whole available balance, converted to dollars when QUOTE is active.
        renderer.maxClicks
            .withLatestFrom(unitRelay) { _, unit -> unit to getBalance() }
            .autoDispose(renderDisposable)
            .subscribe { (unit, balance) ->
                val marketTicker = marketManager.getCryptoCurrencyTicker(getBalance().currency) ?: return@subscribe
                val text = if (unit == AssetRole.QUOTE) {
                    CurrencyFormatter.formatNumber(marketTicker.price().times(balance.available), false)
                } else {
                    CurrencyFormatter.formatAmount(amount = balance.available)
                }
                emitState(AmountAction.SetWithdrawAmount(
                    amount = text,
                    symbol = if (unit == AssetRole.QUOTE) "$" else balance.currency
                ))
            }

        // Converts the typed amount to crypto and allows continuing only for a positive amount within the available balance.
        renderer.amountChanges
            .withLatestFrom(unitRelay) { amount, unit ->
                val marketTicker = marketManager.getCryptoCurrencyTicker(getBalance().currency) ?: return@withLatestFrom false
                // In QUOTE the typed dollars are divided by price, e.g. "100" at price 50 gives 2;
                // Kotlin's / on BigDecimal rounds half-even to the dividend's scale, so "100" at
                // 30 gives 3.
                val value = if (unit == AssetRole.BASE) parseDecimalDefault(amount) else parseDecimalDefault(amount) / marketTicker.price()
                // Storing the crypto value lets a later toggle reformat what was typed.
                cryptoRelay.accept(value)
                BigDecimal.ZERO < value && value <= getBalance().available
            }
            .autoDispose(renderDisposable)
            .subscribe { enable -> emitState(AmountAction.EnableContinueButton(enabled = enable)) }
    }

    /**
     * Hilt supplies ExchangeApi while the caller passes the intent and navigator.
     */
    @AssistedFactory
    interface Factory {
        fun create(intent: Intent, navigator: ActivityNavigator): WithdrawAmountPresenter
    }
}
