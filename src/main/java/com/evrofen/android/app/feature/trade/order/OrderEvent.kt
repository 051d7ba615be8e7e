/*
 * A closed set of trade-order events, each subclass carrying its own payload; because the
 * hierarchy is sealed, a `when` over OrderEvent can cover every case without an else branch.
 * Data-class subtypes compare by their fields, so two events with equal payloads are equal.
 */
package com.evrofen.android.app.feature.trade.order

import com.evrofen.android.client.response.PlaceQuoteResponse
import com.evrofen.android.client.response.QuoteResponse
import java.math.BigDecimal
import unnamed.RFQAction
import unnamed.MaxOrderSizes
import unnamed.AssetRole
import unnamed.OrderStage

sealed class OrderEvent {

    data class SetTradeAction(val action: RFQAction) : OrderEvent()
    data class EnablePreviewButton(val enabled: Boolean, val action: RFQAction) : OrderEvent()
    data class QuoteStateChange(val quoteState: OrderStage) : OrderEvent()
    data class MaxBuyAmount(val input: AssetRole, val amount: MaxOrderSizes) : OrderEvent()
    data class MaxSellAmount(val input: AssetRole, val amount: MaxOrderSizes) : OrderEvent()

    data class ChangeTradeAction(val action: RFQAction) : OrderEvent()
    data class ChangeInput(val input: AssetRole) : OrderEvent()
    data class SetBindNumpad(val input: AssetRole) : OrderEvent()
    /**
     * Amount and symbol are held as plain strings and are not parsed into numbers here.
     */
    data class SetTradeAmount(val amount: String, val symbol: String) : OrderEvent()
    data class SetQuotePreview(val base: String, val quote: String, val input: AssetRole, val previewQuote: QuoteResponse) : OrderEvent()

    data class SetCurrencyData(val formattedCurrency: String, val change: Double, val volume: String, val price: String) : OrderEvent()
    data class SetCurrency(val base: String, val quote: String) : OrderEvent()
    /**
     * Unlike SetTradeAmount, base and quote amounts arrive as BigDecimal values rather than
     * strings.
     */
    data class SetBaseAmount(val baseAmount: BigDecimal) : OrderEvent()
    data class SetQuoteAmount(val quoteAmount: BigDecimal) : OrderEvent()
    data class PositionChange(val position: BigDecimal) : OrderEvent()
    data class OrderSuccess(val side: RFQAction, val base: String, val quote: String, val order: PlaceQuoteResponse) : OrderEvent()
    /**
     * Both fields default to null, so `Default()` carries neither an error nor a message.
     */
    data class Default(val error: String? = null, val message: String? = null) : OrderEvent()

    /**
     * A singleton with no payload, so every reference to Reset is the same instance.
     */
    object Reset : OrderEvent()
}
