/*
 * Presents open and closed settlement positions. On bind it subscribes to two ExposureProvider
 * streams. Open positions are grouped by loan currency symbol, priced through ExchangeApi tickers
 * and turned into one CombinedPosition per symbol, made of per-position rows plus a gross summary
 * row. Closed positions go through HistoryRowMapper. Both streams push their results into
 * emitState, and AutoDispose ties both subscriptions to renderDisposable.
 */
package com.evrofen.android.app.feature.main.account.position

import com.evrofen.android.R
import com.evrofen.android.client.response.PostTradeSettlePosition
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import unnamed.BasePresenter
import unnamed.CurrencyFormatter
import unnamed.CurrencyPosition
import unnamed.DateFormats
import unnamed.ExposureProvider
import unnamed.ExchangeApi
import unnamed.AppNavigator
import unnamed.PercentFormatter
import unnamed.PositionInformation
import unnamed.PositionView
import com.uber.autodispose.AutoDispose
import io.reactivex.android.schedulers.AndroidSchedulers

import java.math.BigDecimal
import java.math.RoundingMode

class PositionsPresenter @AssistedInject constructor(
    @Assisted navigator: AppNavigator,
    private val postTradeSettlementManager: ExposureProvider,
    private val marketManager: ExchangeApi
) : BasePresenter<PositionView, PositionState>(PositionState.Idle) {

    /**
     * Dagger builds the presenter with the navigator passed to create and the other two
     * dependencies from the graph.
     */
    @AssistedFactory
    interface PositionsPresenterFactory {
        fun create(navigator: AppNavigator): PositionsPresenter
    }

    override fun bind(renderer: PositionView) {
        super.bind(renderer)

        postTradeSettlementManager.positionSettlements()
            .map {
                // groupBy keeps symbols in order of first appearance and never yields an empty
                // group, so first() below cannot throw. toMap keeps that order, so the emitted
                // list follows it too.
                it.groupBy { position ->
                    position.loanCurrencySymbol
                }.map { entry ->

                    val loanCurrencyInfo = marketManager.getCryptoCurrencyTicker(entry.key)

                    // A symbol with no ticker is priced at zero, so its market values show as
                    // zero.
                    val originCurrencyPrice = loanCurrencyInfo?.price() ?: BigDecimal.ZERO

                    // Any symbol that contains USD, ignoring case (for example usdc), is priced at
                    // one instead of its ticker price.
                    val operatingCurrencyPrice =
                        if (entry.key.contains("USD", ignoreCase = true))  BigDecimal.ONE
                        else originCurrencyPrice


                    // Groups are keyed by loanCurrencySymbol, so this per-position price always
                    // equals operatingCurrencyPrice.
                    val breakdowns = entry.value.map { position: PostTradeSettlePosition ->
                        val resolvingCurrencyPrice =
                            if (position.loanCurrencySymbol.contains("USD", ignoreCase = true))  BigDecimal.ONE
                            else originCurrencyPrice

                        PositionInformation(
                            DateFormats.formatDateTime(position.dateAdded, "\n"),
                            position.loanCurrencySymbol,
                            CurrencyFormatter.formatAmount(position.currentLoanQty),
                            CurrencyFormatter.formatNumber(position.openPrice, true),
                            CurrencyFormatter.formatNumber(resolvingCurrencyPrice, true),
                            CurrencyFormatter.formatNumber(position.currentLoanQty.multiply(resolvingCurrencyPrice), true),
                            PercentFormatter.formatPercent(position._24hInterestRate),
                            CurrencyFormatter.formatAmount(position.interestQty),
                            R.color.primary_navy_90
                        )
                    }

                    val totalQty: BigDecimal = entry.value.fold(BigDecimal.valueOf(0)) { qty: BigDecimal, position: PostTradeSettlePosition ->
                        qty.add(position.currentLoanQty)
                    }

                    // Example: quantities 2 and 3 at open prices 10 and 20 give totalValue 80 and
                    // totalQty 5, so the average below is 16. The zero check avoids dividing by
                    // zero, and divide with only a rounding mode keeps totalValue's scale.
                    val totalValue = entry.value.fold(BigDecimal.valueOf(0)) { cost: BigDecimal, position: PostTradeSettlePosition ->
                        cost.add(position.currentLoanQty.multiply(position.openPrice))
                    }

                    // Open price weighted by the current loan quantity
                    val average = if (totalQty.signum() == 0) BigDecimal.ZERO else totalValue.divide(
                        entry.value.fold(BigDecimal.valueOf(0)) { cost: BigDecimal, position: PostTradeSettlePosition ->
                            cost.add(position.currentLoanQty)
                        }, RoundingMode.HALF_EVEN
                    )


                    // The summary row has an empty date, the primary_navy colour instead of
                    // primary_navy_90, the first position's 24h rate and the summed interest.
                    val grossPositionData = PositionInformation(
                        "",
                        entry.key,
                        CurrencyFormatter.formatAmount(totalQty),
                        CurrencyFormatter.formatNumber(average, true),
                        CurrencyFormatter.formatNumber(operatingCurrencyPrice, true),
                        CurrencyFormatter.formatNumber(totalQty.multiply(operatingCurrencyPrice), true),
                        PercentFormatter.formatPercent(entry.value.first()._24hInterestRate),
                        CurrencyFormatter.formatAmount(entry.value.fold(BigDecimal.valueOf(0)) { acc, pos -> acc.add(pos.interestQty) }),
                        R.color.primary_navy
                    )

                    entry.key to CurrencyPosition.CombinedPosition(breakdowns, grossPositionData)
                }.toMap()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(renderDisposable))
            .subscribe(
                {
                    // Results are observed on the Android main thread before this state is
                    // emitted.
                    emitState(
                        PositionState.ActivePosition(it.values.toList())
                    )
                },
                PositionsErrorHandler
            )

        // Closed positions map straight to history rows. This chain sets no observeOn, so
        // emitState runs on whatever thread the stream emits on.
        postTradeSettlementManager.closedPositionSettlements()
            .map(HistoryRowMapper)
            .`as`(AutoDispose.autoDisposable(renderDisposable))
            .subscribe(
                {
                    emitState(
                        PositionState.HistorySettlements(it)
                    )
                },
                SettlementsErrorHandler
            )
    }
}
