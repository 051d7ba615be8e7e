/*
 * Sends OrderType.types to the order type screen and returns each clicked order type to the caller
 * as a ResultExtra under "result_extra" through finishWithResult.
 */
package com.evrofen.android.app.feature.currency.ordertype

import android.content.Intent
import com.evrofen.android.app.feature.currency.ordertype.OrderTypeState.OrderTypeDefaultState
import com.evrofen.android.app.feature.currency.ordertype.OrderTypeState.SetOrderTypesState
import com.evrofen.android.app.model.order.OrderType
import unnamed.ActivityNavigator
import unnamed.AppNavigator
import com.uber.autodispose.autoDispose
import unnamed.OrderTypeView
import unnamed.BasePresenter

class OrderTypePresenter constructor(
    intent: Intent,
    navigator: ActivityNavigator
) : BasePresenter<OrderTypeView, OrderTypeState>(OrderTypeDefaultState()) {
    val navigator: AppNavigator = navigator

    override fun bind(renderer: OrderTypeView) {
        super.bind(renderer)
        // Each clicked order type builds a new Intent carrying a Parcelable ResultExtra and passes
        // it to finishWithResult; the subscription is scoped to renderDisposable.
        renderer.itemClicks()
            .autoDispose(renderDisposable).subscribe { orderType ->
            Intent().putExtra("result_extra", OrderTypeActivity.ResultExtra(orderType))
                .run(navigator::finishWithResult)
        }
        SetOrderTypesState(OrderType.types).run(::emitState)
    }

    interface Factory {
        fun create(intent: Intent, navigator: ActivityNavigator): OrderTypePresenter
    }
}
