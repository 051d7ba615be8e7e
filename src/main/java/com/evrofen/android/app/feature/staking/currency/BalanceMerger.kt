/*
 * Turns a balance-fetch result into staking currency items: on success each currency is paired
 * with its matching available balance and pushed into the presenter's currencyItems relay, and on
 * failure the presenter emits a Default state carrying the error.
 */
package com.evrofen.android.app.feature.staking.currency

import com.evrofen.android.client.model.StakingCurrency
import com.evrofen.android.client.response.Balance
import com.evrofen.android.networking.retrofit.ErrorResponse
import java.math.BigDecimal
import unnamed.Either
import unnamed.StakingCurrencyItem

internal class BalanceMerger(
  val presenter: StakingCurrencyPresenter,
  val currencies: List<StakingCurrency>
) : (Either<ErrorResponse, List<Balance>>) -> Unit {

  override fun invoke(result: Either<ErrorResponse, List<Balance>>) {
    when (result) {
      is Either.Right -> {
        val balances = result.rightValue
        val currenciesWithBalances = mutableListOf<StakingCurrencyItem>()
        for (currency in currencies) {
          val balance = balances.find {
            // Currency codes are matched case-insensitively
            it.currency.lowercase() == currency.currency.symbol.lowercase()
          }
          // A currency with no matching balance gets zero rather than being dropped, so every
          // staking currency appears, in its original order.
          val available = balance?.available ?: BigDecimal.ZERO
          currenciesWithBalances.add(StakingCurrencyItem(currency, available))
        }
        presenter.currencyItems.accept(currenciesWithBalances)
      }
      is Either.Left -> presenter.emitState(ViewState.Default(error = result.leftValue.error))
    }
  }
}
