/*
 * Supplies the IOC-specific parts of OrderEntryPresenter, which is given OrderFormType.IOC and
 * runs the shared order flow. Those parts are which field streams hold the amounts, which action a
 * filled amount emits, how the form resets, where the limit price comes from and how the request
 * is built.
 */
package unnamed

import com.evrofen.android.app.feature.currency.chart.ChartAction
import com.evrofen.android.app.feature.currency.order.OrderFormAction.MarketInputAction
import com.evrofen.android.app.feature.currency.order.OrderView
import com.evrofen.android.client.request.OrderRequest
import io.reactivex.Observable

/**
 * The IOC form: a limit-priced order of which what can be filled now is filled and the rest
 * cancelled.
 */
class IocOrderPresenter(
    state: ChartAction.ShowOrderBottomSheet,
    navigator: AppNavigator,
    parent: OrderView,
    userManager: UserManager,
    tradeManager: TradeManager,
    order: OrderEntryViewModel
) : OrderEntryPresenter<IocOrderInput, PriceParams>(state, navigator, parent, userManager, tradeManager, order, OrderFormType.IOC) {

    /**
     * Quantity is passed as the base amount and total as the quote amount, in that order.
     */
    override fun amountTexts(renderer: IocOrderInput, sides: Observable<OrderSide>) =
        fieldTexts(renderer.quantitySource, renderer.totalSource)

    /**
     * The action is chosen only by role, never by side.
     */
    override fun fill(role: AssetRole, amount: String, side: OrderSide) =
        emitState(if (role == AssetRole.BASE) MarketInputAction.UpdateUsdAction(amount) else MarketInputAction.UpdateCryptoAction(amount))

    /**
     * The reset puts the balance and the price into the form; side is not part of the action.
     */
    override fun reset(side: OrderSide, balance: String, price: String) = emitState(MarketInputAction.ResetAction(balance, price))

    /**
     * The limit-price text goes through the shared prices step before being wrapped as
     * PriceParams.
     */
    override fun params(renderer: IocOrderInput): Observable<PriceParams> =
        prices(renderer.limitPriceSource).map { PriceParams(it) }

    /**
     * The request combines the amounts in changes with the limit price from params.
     */
    override fun request(changes: ChangeSet, params: PriceParams): OrderRequest =
        OrderRequestBuilder.iocOrder.buildRequest(changes, params)

    interface Factory : PresenterFactory<OrderEntryPresenter<*, *>>
}
