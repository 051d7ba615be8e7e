/*
 * Turns a base, quote and ticker triple into a SetAvailable action. Total balances go to
 * formatAmount with their uppercase currency codes, while available amounts are formatted bare and
 * then get a space and the code appended. The ticker is ignored.
 */
package com.evrofen.android.app.feature.currency.chart

import com.evrofen.android.client.response.Balance
import com.evrofen.android.client.response.Ticker
import java.util.Locale
import unnamed.CurrencyFormatter

class SummaryFormatter(val presenter: CurrencyChartPresenter) : (Triple<Balance, Balance, Ticker>) -> Unit {

    override fun invoke(triple: Triple<Balance, Balance, Ticker>) {
        val baseBalance = triple.first
        val quoteBalance = triple.second
        val summaryBalanceQuote = CurrencyFormatter.formatAmount(quoteBalance.balance, presenter.quoteCurrency.uppercase(Locale.ROOT))
        val summaryBalanceBase = CurrencyFormatter.formatAmount(baseBalance.balance, presenter.baseCurrency.uppercase(Locale.ROOT))
        // Quote values come first in the action, matching the parameter order of SetAvailable.
        val summaryAvailableQuote = CurrencyFormatter.formatAmount(quoteBalance.available) + ' ' + presenter.quoteCurrency.uppercase(Locale.ROOT)
        val summaryAvailableBase = CurrencyFormatter.formatAmount(baseBalance.available) + ' ' + presenter.baseCurrency.uppercase(Locale.ROOT)
        presenter.emitState(ChartAction.SetAvailable(summaryBalanceQuote, summaryBalanceBase, summaryAvailableQuote, summaryAvailableBase))
    }
}
