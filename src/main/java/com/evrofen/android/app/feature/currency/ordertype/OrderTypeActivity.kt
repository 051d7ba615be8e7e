/*
 * Shows the available order types in a RecyclerView and acts as the view for OrderTypePresenter,
 * which it creates and binds in onCreate. Rendered states either fill the list or show an error
 * toast. Clicks from the list controller flow back to the presenter through itemClicks.
 */
package com.evrofen.android.app.feature.currency.ordertype

import android.os.Bundle
import android.os.Parcelable
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.evrofen.android.app.feature.currency.ordertype.OrderTypeState.OrderTypeDefaultState
import com.evrofen.android.app.feature.currency.ordertype.OrderTypeState.SetOrderTypesState
import com.evrofen.android.app.model.order.OrderType
import com.evrofen.android.databinding.ActivityOrderTypeBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import unnamed.ItemCaster
import io.reactivex.Observable
import unnamed.OrderTypeListController
import unnamed.OrderTypePredicate
import unnamed.OrderTypeView
import unnamed.ViewBindingDelegate

@AndroidEntryPoint
class OrderTypeActivity : Hilt_OrderTypeActivity(), OrderTypeView {
    private val binding by ViewBindingDelegate(ActivityOrderTypeBinding::class.java, this)

    @Inject
    lateinit var factory: OrderTypePresenter.Factory

    /**
     * Built on first use, and building it attaches the layout manager, animator and this
     * controller to the RecyclerView, so the list is set up by whichever of render or itemClicks
     * runs first.
     */
    private val adapter by lazy {
        OrderTypeListController().also { controller ->
            binding.recyclerView.apply {
                layoutManager = LinearLayoutManager(context)
                itemAnimator = DefaultItemAnimator()
                setAdapter(controller)
            }
        }
    }

    /**
     * Not synchronized, so it must be first read on a single thread; merges the controller's order
     * type subject with item clicks filtered by OrderTypePredicate and mapped by ItemCaster.
     */
    private val itemClicks: Observable<OrderType> by lazy(LazyThreadSafetyMode.NONE) {
        Observable.merge(
            adapter.orderTypeSubject.hide(),
            adapter.itemClicks.filter(OrderTypePredicate).map(ItemCaster)
        )
    }

    override fun itemClicks(): Observable<OrderType> = itemClicks

    override fun render(state: OrderTypeState) {
        when (state) {
            is OrderTypeDefaultState -> {
                // The loading flag is not rendered; a toast appears only when error is non-null.
                state.error?.let { error ->
                    showWarningToast(error)
                }
            }
            is SetOrderTypesState -> adapter.setItems(state.items)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // factory is injected during super.onCreate, so binding must come after that call.
        factory.create(intent, notifier).bind(this)
    }

    @Parcelize
    data class ResultExtra(val type: OrderType) : Parcelable
}
