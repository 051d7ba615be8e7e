/*
 * Defines the closed set of events an order-entry form can receive: setup with balances and price,
 * side and type changes, amount edits, error updates, routing, settlement and TWAP options, and
 * max order size results. Because the hierarchy is sealed, a `when` over it can be checked for
 * every case without an else branch. Nine nested groups repeat one shape: a reset, two error
 * setters and two amount updates. A handler can therefore dispatch first on the group and then on
 * the shared member names. Amounts, balances and prices travel as unparsed strings.
 */
package com.evrofen.android.app.feature.currency.order

import com.evrofen.android.app.model.order.DestinationInstruction
import com.evrofen.android.app.model.order.OrderType
import com.evrofen.android.app.model.order.RoutingInstruction
import java.math.BigDecimal
import unnamed.MaxOrderSizes
import unnamed.OrderSide
import unnamed.TwapParams

/**
 * Nested classes reuse names such as ResetAction and UpdateUsdAction, so code outside must qualify
 * them, for example OrderFormAction.LimitInputAction.ResetAction, or an import resolves to the
 * wrong group.
 */
sealed class OrderFormAction {
    /**
     * Carries no amount, only the side and the two asset codes.
     */
    data class AvailableBalanceAction(
        val side: OrderSide,
        val quote: String,
        val base: String,
    ) : OrderFormAction()

    /**
     * The error defaults to null, so DefaultAction() equals DefaultAction(null) under data-class
     * equality.
     */
    data class DefaultAction(val error: String? = null) : OrderFormAction()
    data class EnablePlaceOrderButtonAction(val enabled: Boolean) : OrderFormAction()

    /**
     * Each member holds raw text, so an empty or non-numeric string reaches the handler unchanged
     * and any parsing or validation happens there.
     */
    sealed class CryptoInputAction : OrderFormAction() {
        data class ResetAction(val balance: String, val price: String) : CryptoInputAction()
        data class SetCryptoErrorAction(val error: String? = null) : CryptoInputAction()
        data class SetUsdErrorAction(val error: String? = null) : CryptoInputAction()
        data class UpdateCryptoAction(val amount: String) : CryptoInputAction()
        data class UpdateUsdAction(val amount: String) : CryptoInputAction()
    }

    sealed class UsdInputAction : OrderFormAction() {
        data class ResetAction(val balance: String, val price: String) : UsdInputAction()
        data class SetCryptoErrorAction(val error: String? = null) : UsdInputAction()
        data class SetUsdErrorAction(val error: String? = null) : UsdInputAction()
        data class UpdateCryptoAction(val amount: String) : UsdInputAction()
        data class UpdateUsdAction(val amount: String) : UsdInputAction()
    }

    /**
     * These are singletons compared by identity, so a `when` can match them with or without `is`.
     */
    object CancelAction : OrderFormAction()
    object DismissAction : OrderFormAction()

    /**
     * Holds both balances, the price and the asset codes, enough to fill every field of the form
     * in one step.
     */
    data class InitializeAction(
        val type: OrderType,
        val side: OrderSide,
        val quoteBalance: String,
        val baseBalance: String,
        val price: String,
        val base: String,
        val quote: String,
    ) : OrderFormAction()

    /**
     * Unlike the other input groups, its reset takes only a balance and no price.
     */
    sealed class BalanceInputAction : OrderFormAction() {
        data class ResetAction(val balance: String) : BalanceInputAction()
        data class SetCryptoErrorAction(val error: String? = null) : BalanceInputAction()
        data class SetUsdErrorAction(val error: String? = null) : BalanceInputAction()
        data class UpdateCryptoAction(val amount: String) : BalanceInputAction()
        data class UpdateUsdAction(val amount: String) : BalanceInputAction()
    }

    sealed class MarketInputAction : OrderFormAction() {
        data class ResetAction(val balance: String, val price: String) : MarketInputAction()
        data class SetCryptoErrorAction(val error: String? = null) : MarketInputAction()
        data class SetUsdErrorAction(val error: String? = null) : MarketInputAction()
        data class UpdateCryptoAction(val amount: String) : MarketInputAction()
        data class UpdateUsdAction(val amount: String) : MarketInputAction()
    }

    sealed class LimitInputAction : OrderFormAction() {
        data class ResetAction(val balance: String, val price: String) : LimitInputAction()
        data class SetCryptoErrorAction(val error: String? = null) : LimitInputAction()
        data class SetUsdErrorAction(val error: String? = null) : LimitInputAction()
        data class UpdateCryptoAction(val amount: String) : LimitInputAction()
        data class UpdateUsdAction(val amount: String) : LimitInputAction()
    }

    /**
     * Has the same four members as LabelInputAction, but the two groups are separate types, so a
     * branch for one never matches the other.
     */
    sealed class SideChangeAction : OrderFormAction() {
        data class ResetLabelAction(val side: OrderSide, val base: String, val quote: String) : SideChangeAction()
        data class UpdateAmountAction(val amount: String) : SideChangeAction()
        data class UpdateBalanceAction(val balance: String) : SideChangeAction()
        data class UpdateEstimateAction(val amount: String) : SideChangeAction()
    }

    /**
     * Both max-size actions carry the same MaxOrderSizes type, so only the class tells buy from
     * sell.
     */
    data class MaxBuyAmountAction(val amount: MaxOrderSizes) : OrderFormAction()
    data class MaxSellAmountAction(val amount: MaxOrderSizes) : OrderFormAction()

    sealed class StopInputAction : OrderFormAction() {
        data class ResetAction(val balance: String, val price: String) : StopInputAction()
        data class SetCryptoErrorAction(val error: String? = null) : StopInputAction()
        data class SetUsdErrorAction(val error: String? = null) : StopInputAction()
        data class UpdateCryptoAction(val amount: String) : StopInputAction()
        data class UpdateUsdAction(val amount: String) : StopInputAction()
    }

    data class OrderTypeAction(val type: OrderType) : OrderFormAction()
    /**
     * BigDecimal equality counts scale, so PositionChangeAction(BigDecimal("1.0")) is not equal to
     * PositionChangeAction(BigDecimal("1.00")). This matters wherever equal consecutive actions
     * are dropped.
     */
    data class PositionChangeAction(val position: BigDecimal) : OrderFormAction()
    data class PostTradeSettlementAction(val enabled: Boolean) : OrderFormAction()
    /**
     * The error has no default, so clearing it takes an explicit SetErrorAction(null).
     */
    data class SetErrorAction(val error: String?) : OrderFormAction()
    data class SetOrderInstructionAction(val destination: DestinationInstruction) : OrderFormAction()
    data class SetRoutingOptionAction(val routing: RoutingInstruction) : OrderFormAction()
    /**
     * Extends SubmitInputAction, not OrderFormAction directly. A `when` over SubmitInputAction
     * must therefore cover it, and any `is SubmitInputAction` check also matches it. Kotlin allows
     * the reference to a class declared further down.
     */
    data class SetTwapInstructionAction(val instruction: TwapParams) : SubmitInputAction()

    /**
     * Same five-member shape as the other input groups, with a price on reset.
     */
    sealed class PolarBearAction : OrderFormAction() {
        data class ResetAction(val balance: String, val price: String) : PolarBearAction()
        data class SetCryptoErrorAction(val error: String? = null) : PolarBearAction()
        data class SetUsdErrorAction(val error: String? = null) : PolarBearAction()
        data class UpdateCryptoAction(val amount: String) : PolarBearAction()
        data class UpdateUsdAction(val amount: String) : PolarBearAction()
    }

    /**
     * Same five-member shape, with routing itself set through SetRoutingOptionAction.
     */
    sealed class SmartRoutingAction : OrderFormAction() {
        data class ResetAction(val balance: String, val price: String) : SmartRoutingAction()
        data class SetCryptoErrorAction(val error: String? = null) : SmartRoutingAction()
        data class SetUsdErrorAction(val error: String? = null) : SmartRoutingAction()
        data class UpdateCryptoAction(val amount: String) : SmartRoutingAction()
        data class UpdateUsdAction(val amount: String) : SmartRoutingAction()
    }

    /**
     * Has only the two error setters, with no reset or amount update.
     */
    sealed class ErrorInputAction : OrderFormAction() {
        data class SetCryptoErrorAction(val error: String? = null) : ErrorInputAction()
        data class SetUsdErrorAction(val error: String? = null) : ErrorInputAction()
    }

    /**
     * Mirrors SideChangeAction member for member.
     */
    sealed class LabelInputAction : OrderFormAction() {
        data class ResetLabelAction(val side: OrderSide, val base: String, val quote: String) : LabelInputAction()
        data class UpdateAmountAction(val amount: String) : LabelInputAction()
        data class UpdateBalanceAction(val balance: String) : LabelInputAction()
        data class UpdateEstimateAction(val amount: String) : LabelInputAction()
    }

    /**
     * Together with SetTwapInstructionAction declared above, this group has six subclasses.
     */
    sealed class SubmitInputAction : OrderFormAction() {
        data class ResetAction(val balance: String, val price: String) : SubmitInputAction()
        data class SetCryptoErrorAction(val error: String? = null) : SubmitInputAction()
        data class SetUsdErrorAction(val error: String? = null) : SubmitInputAction()
        data class UpdateCryptoAction(val amount: String) : SubmitInputAction()
        data class UpdateUsdAction(val amount: String) : SubmitInputAction()
    }
}
