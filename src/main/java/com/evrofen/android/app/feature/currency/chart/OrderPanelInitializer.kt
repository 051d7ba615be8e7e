/*
 * Builds the order bottom sheet's presenters, then waits for its twelve order subviews to attach
 * before binding them. It creates the parent OrderPresenter and one child presenter for each
 * order-type factory. It then zips the attach events of the matching subviews and hands the zipped
 * result to OrderPresenterBinder. The subscription runs under the activity's scope provider, so it
 * is disposed along with that scope.
 */
package com.evrofen.android.app.feature.currency.chart

import android.view.View
import com.evrofen.android.app.feature.currency.order.OrderView
import com.uber.autodispose.AutoDispose
import io.reactivex.Observable
import unnamed.OrderViewsZipper
import com.jakewharton.rxbinding2.view.RxView

class OrderPanelInitializer(
    private val activity: CurrencyChartActivity,
    private val orderArgs: ChartAction.ShowOrderBottomSheet,
    private val orderView: OrderView,
    private val hostActivity: CurrencyChartActivity

) : (Unit) -> Unit {

    override operator fun invoke(it: Unit) {

        val orderPresenter = activity.orderViewFactory.create(activity.notifier, activity.intent, orderArgs.base to orderArgs.quote)

        val subPresenterFactories = arrayOf(activity.instantOrderFactory,
            activity.limitOrderFactory,
            activity.marketOrderFactory,
            activity.stopOrderFactory,
            activity.trailingStopOrderFactory,
            activity.smartRoutingOrderFactory,
            activity.iocOrderFactory,
            activity.polarBearOrderFactory,
            activity.sniperOrderFactory,
            activity.hareOrderFactory,
            activity.gorillaOrderFactory,
            activity.twapOrderFactory)

        // Each child presenter must sit at the same index as its subview below, because
        // OrderPresenterBinder pairs presenters with renderers by index; reordering one array
        // without the other mismatches them.
        val subPresenters = subPresenterFactories.map { it.create(orderArgs, activity.notifier, orderView) }

        val binding = orderView.binding

        val subViews = arrayOf<View>(binding.instantOrderView,
            binding.limitOrderView,
            binding.marketOrderView,
            binding.stopOrderView,
            binding.trailingStopOrderView,
            binding.smartRoutingOrderView,
            binding.iocOrderView,
            binding.polarOrderView,
            binding.sniperOrderView,
            binding.hareOrderView,
            binding.gorillaOrderView,
            binding.twapOrderView)

        val orderViewChangeObservables = subViews.map { RxView.attaches(it).map { Unit } }.toTypedArray()
        val zipFunction = OrderViewsZipper(subViews)
        // Zip emits only after every subview has attached at least once. With delayError set to
        // false, the stream stops at the first error, and 128 is the buffer size for each source.
        val anyOfOrderViewChanged = Observable.zipArray(zipFunction, false, 128, *orderViewChangeObservables)

        val provider = activity.scopeProvider

        anyOfOrderViewChanged
            .`as`(AutoDispose.autoDisposable(provider))
            .subscribe(OrderPresenterBinder(orderPresenter, subPresenters, hostActivity, orderArgs, orderView))
    }

}
