/*
 * Wires up the order bottom sheet once its renderers exist. It binds each child presenter to its
 * renderer and connects the activity's option-result streams and the children's streams to the
 * parent OrderPresenter. It then binds that presenter to the view and emits its initial state.
 * Every subscription is scoped to orderView through AutoDispose.
 */
package com.evrofen.android.app.feature.currency.chart

import com.evrofen.android.app.feature.currency.order.ChildInputErrorConsumer
import com.evrofen.android.app.feature.currency.order.ChildOrderConsumer
import com.evrofen.android.app.feature.currency.order.ChildPlaceEnabledConsumer
import com.evrofen.android.app.feature.currency.order.DestinationResultConsumer
import com.evrofen.android.app.feature.currency.order.OrderFormAction.InitializeAction
import com.evrofen.android.app.feature.currency.order.OrderPresenter
import com.evrofen.android.app.feature.currency.order.OrderTypeResultConsumer
import com.evrofen.android.app.feature.currency.order.OrderView
import com.evrofen.android.app.feature.currency.order.RoutingResultConsumer
import com.evrofen.android.app.feature.currency.order.TwapResultConsumer
import com.evrofen.android.app.model.order.OrderType
import unnamed.BasePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import com.uber.autodispose.AutoDispose
import unnamed.OrderStreams
import unnamed.Renderer
import unnamed.TwapSymbolHandler

class OrderPresenterBinder(
    private val orderPresenter: OrderPresenter,
    private val presenters: List<Any?>,
    private val activity: CurrencyChartActivity,
    private val orderArgs: ChartAction.ShowOrderBottomSheet,
    private val orderView: OrderView

) : (List<@JvmSuppressWildcards Renderer<Any>>) -> Unit {

    override operator fun invoke(renderers: List<@JvmSuppressWildcards Renderer<Any>>) {

        // Renderers and presenters are matched by index. A renderer list longer than the presenter
        // list throws IndexOutOfBoundsException, and a presenter that is not an OrderStreams
        // throws ClassCastException.
        val children = renderers.mapIndexed { index, renderer ->
            val presenter = presenters[index] as OrderStreams
            (presenter as BasePresenter<Renderer<Any>, Any>).bind(renderer)
            presenter
        }

        // Only the base symbol is passed on, and only to the TWAP handler.
        val symbol = orderArgs.base

        // Feed the activity's option results into the order presenter
        activity.orderInstructionChanges
            .`as`(AutoDispose.autoDisposable(orderView))
            .subscribe(DestinationResultConsumer(orderPresenter))
        activity.orderTypeChanges
            .`as`(AutoDispose.autoDisposable(orderView))
            .subscribe(OrderTypeResultConsumer(orderPresenter))
        activity.routingOptionChanges
            .`as`(AutoDispose.autoDisposable(orderView))
            .subscribe(RoutingResultConsumer(orderPresenter))
        // TwapSymbolHandler runs on each TWAP instruction with the base symbol before
        // TwapResultConsumer receives that instruction.
        activity.twapInstructionChanges
            .doOnNext(TwapSymbolHandler(orderPresenter, symbol))
            .`as`(AutoDispose.autoDisposable(orderView))
            .subscribe(TwapResultConsumer(orderPresenter))

        // Forward every child presenter's streams on the main thread
        for (presenter in children) {
            presenter.orderPlaces()
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(AutoDispose.autoDisposable(orderView))
                .subscribe(ChildOrderConsumer(orderPresenter))
            presenter.inputErrors()
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(AutoDispose.autoDisposable(orderView))
                .subscribe(ChildInputErrorConsumer(orderPresenter))
            presenter.placeOrderEnabled()
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(AutoDispose.autoDisposable(orderView))
                .subscribe(ChildPlaceEnabledConsumer(orderPresenter))
        }

        // Binding happens after all child and option streams are subscribed and before the initial
        // state is emitted, so InitializeAction reaches a presenter that is already bound to
        // orderView.
        orderPresenter.bind(orderView)

        // The form always starts on the first entry of OrderType.types, whatever side or price the
        // arguments carry.
        val startingType = OrderType.types.first()

        // Argument order matters here: quoteBalance comes before baseBalance, and base comes
        // before quote.
        val state = InitializeAction(startingType, orderArgs.side, orderArgs.quoteBalance, orderArgs.baseBalance, orderArgs.price, orderArgs.base, orderArgs.quote)
        orderPresenter.emitState(state)
    }

}
