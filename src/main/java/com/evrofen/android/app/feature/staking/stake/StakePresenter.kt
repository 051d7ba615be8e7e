package com.evrofen.android.app.feature.staking.stake

import com.uber.autodispose.autoDispose
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.math.BigDecimal
import unnamed.CurrencyFormatter
import unnamed.BasePresenter
import unnamed.Capitalizer
import unnamed.ExchangeApi
import unnamed.Navigator
import unnamed.Schedulers
import unnamed.StakeRenderer
import unnamed.StakingContract
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import unnamed.UserManager

class StakePresenter @AssistedInject constructor(
  @Assisted navigator: Navigator,
  @Assisted argument: StakeActivity.Extra,
  val stakingManager: StakingContract,
  val userManager: UserManager,
  val marketManager: ExchangeApi
) : BasePresenter<StakeRenderer, StakeState>(StakeState.Default()) {
  val stakingCurrency = argument.stakingCurrency
  /**
   * Starting at zero means the stake tap always has an amount to pair with, so a tap before any
   * input stakes zero.
   */
  val amountSubject = BehaviorSubject.createDefault(BigDecimal.ZERO)
  var availableBalance = BigDecimal.ZERO

  override fun bind(renderer: StakeRenderer) {
    super.bind(renderer)
    userManager.balances()
       .observeOn(Schedulers.mainThread())
       .autoDispose(renderDisposable)
       .subscribe(
          {
            // A failed balances result or no entry for this currency makes the available balance
            // zero, so any percent pick then stakes zero.
            availableBalance = it.rightOrNull()?.firstOrNull { balance ->
              balance.currency == stakingCurrency.currency.symbol
            }?.available ?: BigDecimal.ZERO
            // This runs again on every balances emission, so the shown balance and the percent
            // base follow the latest update.
            emitState(StakeState.Balance(
               CurrencyFormatter.formatAmount(availableBalance, Capitalizer.capitalize(stakingCurrency.currency.symbol))))
          },
          { emitState(StakeState.Balance("0 ${Capitalizer.capitalize(stakingCurrency.currency.symbol)}")) })

    // Only the first ticker value is shown; later price moves do not update the screen.
    marketManager.tickerFeed(stakingCurrency.currency.symbol)
       .observeOn(Schedulers.mainThread())
       .take(1)
       .autoDispose(renderDisposable)
       .subscribe(
          { emitState(StakeState.TokenPrice(CurrencyFormatter.formatWithSymbol(it.last))) },
          { emitState(StakeState.TokenPrice(CurrencyFormatter.formatWithSymbol(BigDecimal.ZERO))) })

    amountSubject
       .observeOn(Schedulers.mainThread())
       .autoDispose(renderDisposable)
       .subscribe { emitState(StakeState.InputAmountChanges(it.toPlainString())) }

    // Text that does not parse as a number, empty text included, sets the amount to zero.
    renderer.numPadInput
       .observeOn(Schedulers.mainThread())
       .autoDispose(renderDisposable)
       .subscribe { amountSubject.onNext(it.toBigDecimalOrNull() ?: BigDecimal.ZERO) }

    // The percent input is a fraction of the available balance
    renderer.percentInput
       .observeOn(Schedulers.mainThread())
       .autoDispose(renderDisposable)
       .subscribe {
         // The percent goes through its text form, so it multiplies as the decimal digits written;
         // scales add, so 0.25 with 40 available gives 10.00.
         val amount = availableBalance.multiply(it.toString().toBigDecimal())
         amountSubject.onNext(amount)
       }

    // Each tap stakes the amount last pushed to the subject; typing after a tap does not change
    // that request.
    renderer.stakes
       .withLatestFrom(amountSubject) { _, amount -> amount }
       .observeOn(Schedulers.mainThread())
       .autoDispose(renderDisposable)
       .subscribe { amount ->
         val symbol = stakingCurrency.currency.symbol.uppercase()
         stakingManager
            .stake(amount, stakingCurrency.currency.symbol, null)
            .observeOn(Schedulers.mainThread())
            .autoDispose(renderDisposable)
            .subscribe(StakeResultHandler(this, symbol, amount)) { }
       }
  }

  @AssistedFactory
  interface Factory {
    fun create(navigator: Navigator, argument: StakeActivity.Extra): StakePresenter
  }

}
