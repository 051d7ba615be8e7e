/*
 * Drives the staking currency screen. bind fetches staking currencies, then balances, and merges
 * them into currencyItems. It combines that relay with the renderer's search text to emit filtered
 * SetCurrencies states. Clicks are paired with the latest user, and selections open the stake
 * screen through the navigator. Every subscription is tied to renderDisposable.
 */
package com.evrofen.android.app.feature.staking.currency

import android.content.Intent
import com.evrofen.android.client.model.StakingCurrency
import com.evrofen.android.client.response.User
import unnamed.ActivityNavigator
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import unnamed.Either
import io.reactivex.Observable
import unnamed.StakingCurrencyItem
import unnamed.StakingCurrencyRenderer
import unnamed.StakingContract
import unnamed.BasePresenter
import unnamed.UserManager
import com.jakewharton.rxrelay2.BehaviorRelay
import com.uber.autodispose.autoDispose

class StakingCurrencyPresenter constructor(
  val navigator: ActivityNavigator,
  intent: Intent,
  private val stakingManager: StakingContract,
  private val userManager: UserManager
) : BasePresenter<StakingCurrencyRenderer, ViewState>(ViewState.Default()) {
  /**
   * Holds the latest merged item list, and BehaviorRelay replays it to the combineLatest
   * subscriber; no list state is emitted until both this relay and the search text have emitted at
   * least once.
   */
  val currencyItems: BehaviorRelay<List<StakingCurrencyItem>> = BehaviorRelay.create<List<StakingCurrencyItem>>()

  override fun bind(renderer: StakingCurrencyRenderer) {
    super.bind(renderer)

    Observable.combineLatest(
        currencyItems,
        renderer.searchTextChanges,
        CurrencyTextFilter
      )
      .observeOn(AndroidSchedulers.mainThread())
      .autoDispose(renderDisposable)
      .subscribe { emitState(ViewState.SetCurrencies(it)) }

    // Balances are requested only after currencies succeed, so a currency failure emits an error
    // state and no balance call is made.
    stakingManager.currencies()
      .observeOn(AndroidSchedulers.mainThread())
      .autoDispose(renderDisposable)
      .subscribe { result ->
        when (result) {
          is Either.Right -> {
            val currencies = result.rightValue.data
            userManager.balances()
              .observeOn(AndroidSchedulers.mainThread())
              .autoDispose(renderDisposable)
              .subscribe(
                BalanceMerger(
                  this,
                  currencies
                )
              )
          }
          is Either.Left -> emitState(ViewState.Default(error = result.leftValue.error))
        }
      }

    // withLatestFrom drops clicks that arrive before the user stream has emitted anything.
    renderer.currencyItemClicks
      .withLatestFrom(
        userManager.getUserStream(),
        ItemUserCombiner()
      )
      .observeOn(AndroidSchedulers.mainThread())
      .autoDispose(renderDisposable)
      .subscribe { (currency, user) ->
        // Staff accounts get the clicked currency shown as a message
        if (user.sfox()) {
          emitState(ViewState.Default(error = currency.toString()))
        }
      }

    renderer.currencyItemSelections
      .autoDispose(renderDisposable)
      .subscribe {
        navigator.showStake(it.currency)
      }
  }

  private class ItemUserCombiner : BiFunction<StakingCurrencyItem, User, Pair<StakingCurrency, User>> {

    override fun apply(currency: StakingCurrencyItem, user: User) = currency.currency to user
  }

  object CurrencyTextFilter : (List<StakingCurrencyItem>, String) -> List<StakingCurrencyItem> {
    override fun invoke(
      currencies: List<StakingCurrencyItem>,
      searchText: String
    ): List<StakingCurrencyItem> {
      // The text is trimmed, and contains ignores case, so " et " matches symbol ETH, and blank
      // text keeps every item.
      val lowerCaseSearchText = searchText.trim()
      return currencies.filter {
        it.currency.currency.symbol
          .contains(lowerCaseSearchText, ignoreCase = true)
      }
    }
  }

  interface Factory {
    fun create(
      intent: Intent,
      navigator: ActivityNavigator
    ): StakingCurrencyPresenter
  }
}
