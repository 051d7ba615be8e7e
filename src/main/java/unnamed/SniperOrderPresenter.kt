/*
 * Reuses the scoped form's inputs and the polar bear request builder and changes only the
 * algorithm id, so a sniper request differs from the polar bear one for the same inputs in that
 * field alone.
 */
package unnamed

import com.evrofen.android.app.feature.currency.chart.ChartAction
import com.evrofen.android.app.feature.currency.order.OrderFormAction.StopInputAction
import com.evrofen.android.app.feature.currency.order.OrderView
import com.evrofen.android.client.model.TradeAlgorithm
import com.evrofen.android.client.request.OrderRequest

/**
 * The sniper form: a limit-priced order with the same fields as polar bear, under the sniper
 * algorithm.
 */
class SniperOrderPresenter(
    state: ChartAction.ShowOrderBottomSheet,
    navigator: AppNavigator,
    parent: OrderView,
    userManager: UserManager,
    tradeManager: TradeManager,
    order: OrderEntryViewModel
) : ScopedOrderPresenter(state, navigator, parent, userManager, tradeManager, order, OrderFormType.SNIPER) {

    /**
     * A BASE role maps to UpdateUsdAction and any other role to UpdateCryptoAction; the side is
     * ignored.
     */
    override fun fill(role: AssetRole, amount: String, side: OrderSide) =
        emitState(if (role == AssetRole.BASE) StopInputAction.UpdateUsdAction(amount) else StopInputAction.UpdateCryptoAction(amount))

    override fun reset(side: OrderSide, balance: String, price: String) = emitState(StopInputAction.ResetAction(balance, price))

    /**
     * copy keeps every field the polar bear builder set and replaces only algorithm with the
     * sniper id.
     */
    override fun request(changes: ChangeSet, params: PriceParams): OrderRequest =
        OrderRequestBuilder.polarBearOrder.buildRequest(changes, params).copy(algorithm = TradeAlgorithm.SNIPER.id)

    interface Factory : PresenterFactory<OrderEntryPresenter<*, *>>
}
