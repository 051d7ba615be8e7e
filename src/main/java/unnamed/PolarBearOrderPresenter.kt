/*
 * The polar bear variant of ScopedOrderPresenter. It supplies the POLAR_BEAR form type, turns fill
 * and reset calls into polar bear actions emitted as state, and builds its requests with the polar
 * bear builder.
 */
package unnamed

import com.evrofen.android.app.feature.currency.chart.ChartAction
import com.evrofen.android.app.feature.currency.order.OrderFormAction.PolarBearAction
import com.evrofen.android.app.feature.currency.order.OrderView
import com.evrofen.android.client.request.OrderRequest

/**
 * The polar bear form: a limit-priced order under the polar bear algorithm.
 */
class PolarBearOrderPresenter(
    state: ChartAction.ShowOrderBottomSheet,
    navigator: AppNavigator,
    parent: OrderView,
    userManager: UserManager,
    tradeManager: TradeManager,
    order: OrderEntryViewModel
) : ScopedOrderPresenter(state, navigator, parent, userManager, tradeManager, order, OrderFormType.POLAR_BEAR) {

    /**
     * An amount with the BASE role becomes UpdateUsdAction, and an amount with any other role
     * becomes UpdateCryptoAction.
     */
    override fun fill(role: AssetRole, amount: String, side: OrderSide) =
        emitState(if (role == AssetRole.BASE) PolarBearAction.UpdateUsdAction(amount) else PolarBearAction.UpdateCryptoAction(amount))

    /**
     * Reset carries only the balance and price into ResetAction.
     */
    override fun reset(side: OrderSide, balance: String, price: String) = emitState(PolarBearAction.ResetAction(balance, price))

    /**
     * Delegates to the shared polar bear builder, passing the form's changes and price parameters.
     */
    override fun request(changes: ChangeSet, params: PriceParams): OrderRequest =
        OrderRequestBuilder.polarBearOrder.buildRequest(changes, params)

    /**
     * The factory type under which the polar bear presenter is created for an order sheet.
     */
    interface Factory : PresenterFactory<OrderEntryPresenter<*, *>>
}
