/*
 * prepare builds a fresh list; for example, a header plus five items, two of them hidden, gives
 * four rows.
 */
package unnamed

/**
 * Prepares converted rows for an adapter: the header (if any) first, then the visible items in
 * order; rows whose visible flag is off are left out.
 */
object AdapterItemLists {
    fun prepare(items: MutableList<AdapterItem>, header: AdapterItem? = null, spare: Int = 0): List<AdapterItem> {
        // Presized for the items, the header and the spare slots; spare changes only the capacity.
        val rows = ArrayList<AdapterItem>(items.size + spare + 1)
        header?.let(rows::add)
        items.filterTo(rows) { it.visible }
        return rows
    }
}

fun MutableList<AdapterItem>.toAdapterItems(): List<AdapterItem> = AdapterItemLists.prepare(this)

fun MutableList<AdapterItem>.wrap(): List<AdapterItem> = AdapterItemLists.prepare(this)
