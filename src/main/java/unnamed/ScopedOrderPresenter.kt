/*
 * The base for three order forms that fixes their input wiring. The amount texts come from the
 * quantity and total fields, and the order parameters come from the limit price field.
 */
package unnamed

import com.evrofen.android.app.feature.currency.chart.ChartAction
import com.evrofen.android.app.feature.currency.order.OrderView
import io.reactivex.Observable

/**
 * The forms with quantity, total and limit price fields (polar bear, sniper, smart routing): the
 * quantity and total are the amounts, the limit price is the order's price.
 */
abstract class ScopedOrderPresenter(
    state: ChartAction.ShowOrderBottomSheet,
    navigator: AppNavigator,
    parent: OrderView,
    userManager: UserManager,
    tradeManager: TradeManager,
    order: OrderEntryViewModel,
    orderType: OrderFormType
) : OrderEntryPresenter<ScopedView, PriceParams>(state, navigator, parent, userManager, tradeManager, order, orderType) {

    /**
     * The sides stream is not used, so both fields are read the same way whichever side is chosen.
     */
    override fun amountTexts(renderer: ScopedView, sides: Observable<OrderSide>) =
        fieldTexts(renderer.quantityChanges(), renderer.totalChanges())

    /**
     * Each value that prices produces from the limit price edits is wrapped in PriceParams, which
     * leaves its other fields, such as destination, at their defaults.
     */
    override fun params(renderer: ScopedView): Observable<PriceParams> =
        prices(renderer.limitPriceChanges()).map { PriceParams(it) }
}
