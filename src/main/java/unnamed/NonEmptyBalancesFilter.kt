/*
 * Predicate that lets a balance list through only when it holds at least one entry.
 */
package unnamed

import com.evrofen.android.client.response.Balance

val NonEmptyBalancesFilter: (List<Balance>) -> Boolean = {
    it.isNotEmpty()
}
