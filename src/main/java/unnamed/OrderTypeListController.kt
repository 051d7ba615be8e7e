/*
 * Lists order types in an adapter and exposes a subject for chosen order types. The converter
 * turns each order type into one adapter item, and the layout id of that item picks its view
 * holder.
 */
package unnamed

import android.view.View
import com.evrofen.android.R
import com.evrofen.android.app.model.order.OrderType
import io.reactivex.subjects.PublishSubject

class OrderTypeListController : BaseAdapterHost<List<OrderType>>() {
    val orderTypeSubject: PublishSubject<OrderType> = PublishSubject.create()

    val orderTypeConverter = OrderTypeConverter()
    /**
     * Always returns the same converter instance held in the field.
     */
    override fun createConverter(): ListConverter<List<OrderType>> {
        return orderTypeConverter as ListConverter<List<OrderType>>
    }

    override fun createViewHolder(viewType: Int, itemView: View): BaseViewHolder {
        // Only the order-type layout gets an OrderTypeViewHolder, which receives this controller.
        // Any other view type falls back to a plain BaseViewHolder.
        return if (viewType == R.layout.view_holder_order_type) OrderTypeViewHolder(itemView, this) else BaseViewHolder(itemView)
    }


    class OrderTypeConverter : ListConverter<List<OrderType>> {
        override fun convert(data: List<OrderType>): List<AdapterItem> {
           // Each order type becomes one item with the order-type layout, the type itself as data
           // and the flag true.
           return data.map {
                AdapterItem(
                    R.layout.view_holder_order_type,
                    it,
                    true
                )
            }.toMutableList().toAdapterItems()
        }

    }
}
