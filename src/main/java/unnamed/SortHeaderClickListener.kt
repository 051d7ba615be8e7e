/*
 * Feeds the adapter's sort streams, one per column.
 */
package unnamed

import android.view.View

/**
 * Tap on a wallet table header: moves that column's sort on from the direction it showed when it
 * was bound. (The adapter's headerClicks carries the rows' taps, which open the wallet item.)
 */
class SortHeaderClickListener(
    private val direction: SortDirection,
    private val viewHolder: BalanceHeaderViewHolder,
    private val adapter: BalanceAdapter,
    private val item: TitledType?
) : View.OnClickListener {
    override fun onClick(view: View) {
        val column = item?.type ?: SortColumn.ASSET
        // A null item means the ASSET column. If sortStates has no entry for the column, the tap
        // is dropped. Because direction is fixed at bind, repeated taps before a rebind all send
        // the same value.
        adapter.sortStates[column]?.onNext(direction.next())
    }
}
