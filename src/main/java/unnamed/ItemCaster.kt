/*
 * An unchecked cast, so a row of any other item type throws ClassCastException.
 */
package unnamed

import com.evrofen.android.app.model.order.OrderType

/**
 * The OrderType of a clicked order-type row; safe only after OrderTypePredicate.
 */
object ItemCaster : (ItemEvent) -> OrderType {
    override fun invoke(event: ItemEvent): OrderType = event.payload.item as OrderType
}
