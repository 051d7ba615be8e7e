package unnamed

import com.evrofen.android.app.model.order.OrderType

/**
 * True only when the entry's input value is an OrderType; a null value yields false.
 */
object OrderTypePredicate : (FieldEntry) -> Boolean {
  override operator fun invoke(entry: FieldEntry): Boolean = entry.input.value is OrderType
}
