package com.evrofen.android.app.feature.currency.chart

import com.evrofen.android.app.feature.currency.order.ChildInputConsumer
import com.evrofen.android.app.feature.currency.order.ChildOrderConsumer
import com.evrofen.android.app.feature.currency.order.ChildPlaceConsumer
import com.evrofen.android.app.feature.currency.order.DestinationResultConsumer
import com.evrofen.android.app.feature.currency.order.OrderAction.InitializeAction
import com.evrofen.android.app.feature.currency.order.OrderPresenter
import com.evrofen.android.app.feature.currency.order.OrderTypeResultConsumer
import com.evrofen.android.app.feature.currency.order.OrderView
import com.evrofen.android.app.feature.currency.order.RoutingResultConsumer
import com.evrofen.android.app.feature.currency.order.TwapResultConsumer
import com.evrofen.android.app.model.order.OrderType
import unnamed.AbstractViewPresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import com.uber.autodispose.AutoDispose
import unnamed.ChildOrderPresenter
import unnamed.OrderRenderer
import unnamed.TwapSymbolHandler

class OrderPresenterBinder(
    private val orderPresenter: OrderPresenter,
    private val presenters: List<Any>,
    private val activity: CurrencyChartActivity,
    private val orderArgs: ChartAction.ShowOrderBottomSheet,
    private val orderView: OrderView

) : (List<@JvmSuppressWildcards OrderRenderer>) -> Unit {

    override operator fun invoke(renderers: List<@JvmSuppressWildcards OrderRenderer>) {

        // Pairs renderers and presenters by index, so both lists must keep the same order. A
        // shorter presenter list throws IndexOutOfBoundsException, and a non-ChildOrderPresenter
        // throws ClassCastException.
        val children = renderers.mapIndexed { index, renderer ->
            val presenter = presenters[index] as ChildOrderPresenter
            (presenter as AbstractViewPresenter<OrderRenderer, *>).bind(renderer)
            presenter
        }

        // The base currency is passed to the TWAP symbol handler below.
        val symbol = orderArgs.base

        // Feed the activity's option results into the order presenter
        activity.destinationResults()
            .`as`(AutoDispose.autoDisposable(orderPresenter.scopeProvider))
            .subscribe(DestinationResultConsumer(orderPresenter))
        activity.orderTypeResults()
            .`as`(AutoDispose.autoDisposable(orderPresenter.scopeProvider))
            .subscribe(OrderTypeResultConsumer(orderPresenter))
        activity.routingResults()
            .`as`(AutoDispose.autoDisposable(orderPresenter.scopeProvider))
            .subscribe(RoutingResultConsumer(orderPresenter))
        // TWAP results go through the symbol handler before the consumer sees them.
        activity.twapResults()
            .doOnNext(TwapSymbolHandler(orderPresenter, symbol))
            .`as`(AutoDispose.autoDisposable(orderPresenter.scopeProvider))
            .subscribe(TwapResultConsumer(orderPresenter))

        // Forward every child presenter's streams on the main thread
        for (presenter in children) {
            presenter.orderChanges()
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(AutoDispose.autoDisposable(orderPresenter.scopeProvider))
                .subscribe(ChildOrderConsumer(orderPresenter))
            presenter.inputChanges()
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(AutoDispose.autoDisposable(orderPresenter.scopeProvider))
                .subscribe(ChildInputConsumer(orderPresenter))
            presenter.placeOrderRequests()
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(AutoDispose.autoDisposable(orderPresenter.scopeProvider))
                .subscribe(ChildPlaceConsumer(orderPresenter))
        }

        // Attach and initialize run only after every stream above is subscribed, so results that
        // follow are consumed.
        orderPresenter.attach(orderView)

        // Starts on the first listed order type; throws NoSuchElementException if the list is
        // empty.
        val startingType = OrderType.types.first()

        // Arguments are positional, so their order must match InitializeAction's parameters.
        val state = InitializeAction(startingType, orderArgs.side, orderArgs.quoteBalance, orderArgs.baseBalance, orderArgs.price, orderArgs.base, orderArgs.quote)
        orderPresenter.initialize(state)
    }

}
