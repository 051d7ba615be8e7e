package com.evrofen.android.app.feature.currency.ordertype

import android.content.Intent
import com.evrofen.android.app.feature.currency.ordertype.OrderTypeState.OrderTypeDefaultState
import com.evrofen.android.app.feature.currency.ordertype.OrderTypeState.SetOrderTypesState
import com.evrofen.android.app.model.order.OrderType
import unnamed.ActivityNavigator
import unnamed.AppNavigator
import unnamed.AutoDisposeSupport
import unnamed.OrderTypeView
import unnamed.StateHolder

class OrderTypePresenter constructor(
    intent: Intent,
    navigator: ActivityNavigator
) : StateHolder<OrderTypeView, OrderTypeState>(OrderTypeDefaultState()) {
    val navigator: AppNavigator = navigator

    override fun bind(renderer: OrderTypeView) {
        super.bind(renderer)
        // The click subscription is set up before the list is emitted. Every click starts the
        // navigator with the chosen type under "result_extra".
        AutoDisposeSupport.autoDispose(
            scopeProvider,
            renderer.itemClicks(),
            "this.`as`(AutoDispose.autoDisposable(provider))"
        ).subscribe { orderType ->
            Intent().putExtra("result_extra", OrderTypeActivity.ResultExtra(orderType))
                .run(navigator::startIntent)
        }
        // Emitted on every bind with the full OrderType.orderTypes list.
        SetOrderTypesState(OrderType.orderTypes).run(::emitState)
    }

    interface Factory {
        fun create(intent: Intent, navigator: ActivityNavigator): OrderTypePresenter
    }
}
