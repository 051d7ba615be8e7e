/*
 * Predicate that lets an order list through only when it holds at least one entry.
 */
package unnamed

import com.evrofen.android.client.response.Order

val NonEmptyOrdersFilter: (List<Order>) -> Boolean = {
    it.isNotEmpty()
}
