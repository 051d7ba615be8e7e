/*
 * Matches item events whose payload item is an OrderType.
 */
package unnamed

import com.evrofen.android.app.model.order.OrderType

object OrderTypePredicate : (ItemEvent) -> Boolean {
  override operator fun invoke(entry: ItemEvent): Boolean = entry.payload.item is OrderType
}
