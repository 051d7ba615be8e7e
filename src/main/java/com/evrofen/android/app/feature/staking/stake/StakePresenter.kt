/*
 * Drives the staking screen. On bind it turns the user's balances, a one-time ticker price and the
 * view's number pad, percent and stake events into StakeState values sent to the view.
 * amountSubject holds the current input amount: both inputs write it, each change is echoed back
 * as InputAmountChanges, and a stake event reads its latest value. availableBalance, set from the
 * balance stream, is what percent input scales. Stake replies go to StakeResultHandler, which
 * emits through this presenter, and every subscription is scoped by autoDispose to
 * renderDisposable.
 */
package com.evrofen.android.app.feature.staking.stake

import com.uber.autodispose.autoDispose
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.math.BigDecimal
import unnamed.CurrencyFormatter
import unnamed.BasePresenter
import unnamed.WordCapitalizer
import unnamed.ExchangeApi
import unnamed.AppNavigator
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.StakeView
import unnamed.StakingContract
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import unnamed.UserManager

class StakePresenter @AssistedInject constructor(
  @Assisted navigator: AppNavigator,
  @Assisted argument: StakeActivity.Extra,
  val stakingManager: StakingContract,
  val userManager: UserManager,
  val marketManager: ExchangeApi
) : BasePresenter<StakeView, StakeState>(StakeState.Default()) {
  /**
   * Public because StakeResultHandler reads its minStakeAmount for the minimum-amount error text.
   */
  val stakingCurrency = argument.stakingCurrency
  /**
   * Starts at zero so the stake event's withLatestFrom always has a value, so staking before any
   * input sends zero.
   */
  val amountSubject = BehaviorSubject.createDefault(BigDecimal.ZERO)
  /**
   * Stays zero until balances arrive, so a percent input before then also yields zero.
   */
  var availableBalance = BigDecimal.ZERO

  override fun bind(renderer: StakeView) {
    super.bind(renderer)
    userManager.balances()
       .observeOn(AndroidSchedulers.mainThread())
       .autoDispose(renderDisposable)
       .subscribe(
          {
            // Takes the first balance whose currency equals the staking symbol, and falls back to
            // zero when the result is Left or no balance matches.
            availableBalance = it.rightOrNull()?.firstOrNull { balance ->
              balance.currency == stakingCurrency.currency.symbol
            }?.available ?: BigDecimal.ZERO
            emitState(StakeState.Balance(
               CurrencyFormatter.formatAmount(availableBalance, WordCapitalizer(stakingCurrency.currency.symbol))))
          },
          { emitState(StakeState.Balance("0 ${WordCapitalizer(stakingCurrency.currency.symbol)}")) })

    // Only the first ticker value is used. On error the price shows as a formatted zero.
    marketManager.getTickerForPair(stakingCurrency.currency.symbol)
       .observeOn(AndroidSchedulers.mainThread())
       .take(1)
       .autoDispose(renderDisposable)
       .subscribe(
          { emitState(StakeState.TokenPrice(CurrencyFormatter.formatWithSymbol(it.last))) },
          { emitState(StakeState.TokenPrice(CurrencyFormatter.formatWithSymbol(BigDecimal.ZERO))) })

    amountSubject
       .observeOn(AndroidSchedulers.mainThread())
       .autoDispose(renderDisposable)
       .subscribe { emitState(StakeState.InputAmountChanges(it.toPlainString())) }

    // Text that does not parse, such as "1.2.3", becomes zero instead of failing the stream.
    renderer.numPadInput
       .observeOn(AndroidSchedulers.mainThread())
       .autoDispose(renderDisposable)
       .subscribe { amountSubject.onNext(it.toBigDecimalOrNull() ?: BigDecimal.ZERO) }

    // The percent input is a fraction of the available balance
    renderer.percentInput
       .observeOn(AndroidSchedulers.mainThread())
       .autoDispose(renderDisposable)
       .subscribe {
         // The value passes through its string form to BigDecimal, so a balance of 200 with 0.25
         // gives 50.00.
         val amount = availableBalance.multiply(it.toString().toBigDecimal())
         amountSubject.onNext(amount)
       }

    // Only stake events trigger this chain. Amount changes alone send nothing.
    renderer.stakes
       .withLatestFrom(amountSubject) { _, amount -> amount }
       .observeOn(AndroidSchedulers.mainThread())
       .autoDispose(renderDisposable)
       .subscribe { amount ->
         val symbol = stakingCurrency.currency.symbol.uppercase()
         // Each stake event starts its own request, and the amount and symbol captured here are
         // the ones reported back.
         stakingManager
            .stake(amount, stakingCurrency.currency.symbol, null)
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(renderDisposable)
            .subscribe(StakeResultHandler(this, symbol, amount)) {
              // A request that gets no answer, such as with no network, fails as a generic error.
              emitState(StakeState.StakeError("$symbol staking failed", "Try again"))
            }
       }
  }

  @AssistedFactory
  interface Factory {
    /**
     * Dagger supplies the other constructor arguments, and the caller passes navigator and
     * argument.
     */
    fun create(navigator: AppNavigator, argument: StakeActivity.Extra): StakePresenter
  }

}
