/*
 * Lists the actions the currency chart screen emits. Data classes carry preformatted strings,
 * chart payloads or item lists, while objects such as Idle, Close and Dismiss are payload-free
 * signals compared by identity. PriceUpdater emits UpdatePrice, and SummaryFormatter emits
 * SetAvailable.
 */
package com.evrofen.android.app.feature.currency.chart

import com.github.mikephil.charting.data.CombinedData
import com.evrofen.android.client.response.PriceDirection
import unnamed.OrderBookOfferItem
import unnamed.ChartPayload
import unnamed.ChartType
import unnamed.OrderItem
import unnamed.OrderSide

sealed class ChartAction {

    data class AddOrders(val orders: List<OrderItem>) : ChartAction()

    /**
     * With no arguments, Default means loading, with no message and no error.
     */
    data class Default(
        val loading: Boolean = true,
        val message: String? = null,
        val error: String? = null
    ) : ChartAction()

    object Idle : ChartAction()
    object Close : ChartAction()

    /**
     * In both pairs, quote comes before base. SummaryFormatter fills the balance fields through
     * formatAmount with the currency code, and fills the available fields with the bare formatted
     * amount plus a space and the uppercase code.
     */
    data class SetAvailable(
        val balanceQuote: String,
        val balanceBase: String,
        val availableQuote: String,
        val availableBase: String
    ) : ChartAction()

    data class SetChartSelection(val selection: ChartType) : ChartAction()

    data class SetCurrency(
        val formattedCurrency: String,
        val change: Double,
        val volume: String,
        val price: String
    ) : ChartAction()

    data class SetDepthChart(val data: ChartPayload<CombinedData>) : ChartAction()

    data class SetOrderBook(
        val buys: List<OrderBookOfferItem>,
        val sells: List<OrderBookOfferItem>,
        val quote: String,
        val spreadUsd: String,
        val price: String,
        val direction: PriceDirection
    ) : ChartAction()

    data class SetPriceChart(val data: ChartPayload<CombinedData>) : ChartAction()

    // The title is never set, so every instance is equal
    class SetTitle protected constructor() : ChartAction() {

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            return other is SetTitle
        }

        override fun hashCode(): Int {
            throw NullPointerException()
        }

        override fun toString(): String {
            return "SetTitle(title=null)"
        }
    }

    object Dismiss : ChartAction()

    object HideOrderBottomSheet : ChartAction()

    /**
     * Carries everything the order sheet shows: the side, the price text, both balances, and the
     * base and quote currency names.
     */
    data class ShowOrderBottomSheet(
        val side: OrderSide,
        val price: String,
        val quoteBalance: String,
        val baseBalance: String,
        val base: String,
        val quote: String
    ) : ChartAction()

    data class UpdateOpenOrders(val orders: List<OrderItem>) : ChartAction()

    data class UpdatePrice(val price: String) : ChartAction()
}
