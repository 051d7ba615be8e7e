/*
 * Wraps each transaction in an AdapterItem tagged with the transaction layout, then passes the
 * list through AdapterItemLists.prepare.
 */
package unnamed

import com.evrofen.android.R

class TransactionConverter : ListConverter<List<TransactionItem>> {

    override fun convert(data: List<TransactionItem>): List<AdapterItem> {
        var items = data.map { AdapterItem(R.layout.view_holder_transaction, it, true) }
        items = AdapterItemLists.prepare(items.toMutableList())
        return items
    }

}
