package com.evrofen.android.app.feature.currency.order

import com.evrofen.android.app.model.order.DestinationInstruction
import com.evrofen.android.app.model.order.OrderType
import com.evrofen.android.app.model.order.RoutingInstruction
import java.math.BigDecimal
import unnamed.Amount
import unnamed.OrderSide
import unnamed.TwapParams

/**
 * Sealed, so a `when` over OrderFormAction used as an expression must cover every direct subclass
 * and every nested group. Adding a subclass therefore forces each such `when` to handle it.
 */
sealed class OrderFormAction {
    data class UpdateAvailableBalance(
        val side: OrderSide,
        val quote: String,
        val base: String,
    ) : OrderFormAction()

    data class Default(val error: String? = null) : OrderFormAction()
    data class EnablePlaceOrderButton(val enabled: Boolean) : OrderFormAction()

    /**
     * Each nested group is its own sealed type. CryptoInputAction.Reset("1", "2") is not equal to
     * UsdInputAction.Reset("1", "2"), and a branch for one group never receives another group's
     * actions.
     */
    sealed class CryptoInputAction : OrderFormAction() {
        data class Reset(val balance: String, val price: String) : CryptoInputAction()
        /**
         * The error defaults to null, so SetCryptoError() with no argument carries no message.
         */
        data class SetCryptoError(val error: String? = null) : CryptoInputAction()
        data class SetUsdError(val error: String? = null) : CryptoInputAction()
        data class UpdateCrypto(val amount: String) : CryptoInputAction()
        data class UpdateUsd(val amount: String) : CryptoInputAction()
    }

    sealed class UsdInputAction : OrderFormAction() {
        data class Reset(val balance: String, val price: String) : UsdInputAction()
        data class SetCryptoError(val error: String? = null) : UsdInputAction()
        data class SetUsdError(val error: String? = null) : UsdInputAction()
        data class UpdateCrypto(val amount: String) : UsdInputAction()
        data class UpdateUsd(val amount: String) : UsdInputAction()
    }

    /**
     * An object has one shared instance with no fields, so every dispatch of it is identical and
     * carries no data.
     */
    object CancelAction : OrderFormAction()
    object DismissAction : OrderFormAction()

    data class Initialize(
        val type: OrderType,
        val side: OrderSide,
        val quoteBalance: String,
        val baseBalance: String,
        val price: String,
        val base: String,
        val quote: String,
    ) : OrderFormAction()

    sealed class BalanceInputAction : OrderFormAction() {
        /**
         * Unlike the other Reset variants, this one carries only a balance and no price.
         */
        data class Reset(val balance: String) : BalanceInputAction()
        data class SetCryptoError(val error: String? = null) : BalanceInputAction()
        data class SetUsdError(val error: String? = null) : BalanceInputAction()
        data class UpdateCrypto(val amount: String) : BalanceInputAction()
        data class UpdateUsd(val amount: String) : BalanceInputAction()
    }

    sealed class MarketInputAction : OrderFormAction() {
        data class Reset(val balance: String, val price: String) : MarketInputAction()
        data class SetCryptoError(val error: String? = null) : MarketInputAction()
        data class SetUsdError(val error: String? = null) : MarketInputAction()
        data class UpdateCrypto(val amount: String) : MarketInputAction()
        data class UpdateUsd(val amount: String) : MarketInputAction()
    }

    sealed class LimitInputAction : OrderFormAction() {
        data class Reset(val balance: String, val price: String) : LimitInputAction()
        data class SetCryptoError(val error: String? = null) : LimitInputAction()
        data class SetUsdError(val error: String? = null) : LimitInputAction()
        data class UpdateCrypto(val amount: String) : LimitInputAction()
        data class UpdateUsd(val amount: String) : LimitInputAction()
    }

    sealed class SideChangeAction : OrderFormAction() {
        data class ResetLabel(val side: OrderSide, val base: String, val quote: String) : SideChangeAction()
        data class UpdateAmount(val amount: String) : SideChangeAction()
        data class UpdateBalance(val balance: String) : SideChangeAction()
        data class UpdateEstimate(val amount: String) : SideChangeAction()
    }

    data class MaxBuyAmount(val amount: Amount) : OrderFormAction()
    data class MaxSellAmount(val amount: Amount) : OrderFormAction()

    sealed class StopInputAction : OrderFormAction() {
        data class Reset(val balance: String, val price: String) : StopInputAction()
        data class SetCryptoError(val error: String? = null) : StopInputAction()
        data class SetUsdError(val error: String? = null) : StopInputAction()
        data class UpdateCrypto(val amount: String) : StopInputAction()
        data class UpdateUsd(val amount: String) : StopInputAction()
    }

    data class UpdateOrderType(val type: OrderType) : OrderFormAction()
    /**
     * Data class equality here uses BigDecimal.equals, which compares scale, so
     * PositionChange(1.0) and PositionChange(1.00) are not equal.
     */
    data class PositionChange(val position: BigDecimal) : OrderFormAction()
    data class PostTradeSettlement(val enabled: Boolean) : OrderFormAction()
    data class SetError(val error: String?) : OrderFormAction()
    data class SetOrderInstruction(val destination: DestinationInstruction) : OrderFormAction()
    data class SetRoutingOption(val routing: RoutingInstruction) : OrderFormAction()
    /**
     * This extends SubmitInputAction, not OrderFormAction directly. An `is SubmitInputAction`
     * check matches it, and an exhaustive `when` over SubmitInputAction must list it beside the
     * five members declared inside that group.
     */
    data class SetTwapInstruction(val instruction: TwapParams) : SubmitInputAction()

    sealed class TradeInputAction : OrderFormAction() {
        data class Reset(val balance: String, val price: String) : TradeInputAction()
        data class SetCryptoError(val error: String? = null) : TradeInputAction()
        data class SetUsdError(val error: String? = null) : TradeInputAction()
        data class UpdateCrypto(val amount: String) : TradeInputAction()
        data class UpdateUsd(val amount: String) : TradeInputAction()
    }

    /**
     * This group has only error setters, with no Reset or Update members, so it can only set or
     * clear the crypto and USD errors.
     */
    sealed class ErrorInputAction : OrderFormAction() {
        data class SetCryptoError(val error: String? = null) : ErrorInputAction()
        data class SetUsdError(val error: String? = null) : ErrorInputAction()
    }

    sealed class LabelInputAction : OrderFormAction() {
        data class ResetLabel(val side: OrderSide, val base: String, val quote: String) : LabelInputAction()
        data class UpdateAmount(val amount: String) : LabelInputAction()
        data class UpdateBalance(val balance: String) : LabelInputAction()
        data class UpdateEstimate(val amount: String) : LabelInputAction()
    }

    sealed class SubmitInputAction : OrderFormAction() {
        data class Reset(val balance: String, val price: String) : SubmitInputAction()
        data class SetCryptoError(val error: String? = null) : SubmitInputAction()
        data class SetUsdError(val error: String? = null) : SubmitInputAction()
        data class UpdateCrypto(val amount: String) : SubmitInputAction()
        data class UpdateUsd(val amount: String) : SubmitInputAction()
    }
}
