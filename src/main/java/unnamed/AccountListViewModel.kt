/*
 * Adapts a list of user accounts for display. The converter wraps each account in an adapter item
 * that uses the account-name layout. createViewHolder maps that layout id back to an
 * AccountViewHolder, which receives this adapter. accountsRelay is a hot subject of UserAccount
 * values, so a subscriber gets only the accounts pushed after it subscribes.
 */
package unnamed

import android.view.View
import com.evrofen.android.R
import com.evrofen.android.client.model.UserAccount
import io.reactivex.subjects.PublishSubject

class AccountListViewModel: BaseAdapter<List<UserAccount>>() {

    class AccountItemConverter: ListConverter<List<UserAccount>> {
        override fun convert(data: List<UserAccount>): List<AdapterItem> {
            // Each account becomes one visible item, so an empty list hands an empty list to
            // prepare.
            return AdapterItemLists.prepare(data.map {
                AdapterItem(R.layout.view_holder_account_name, it, true)
            }.toMutableList(), null)
        }
    }

    val converter = AccountItemConverter()

    override fun createConverter(): ListConverter<List<UserAccount>> {
        // Every call returns the same converter instance held in the field.
        return converter
    }

    val accountsRelay: PublishSubject<UserAccount> = PublishSubject.create()

    override fun createViewHolder(viewType: Int, itemView: View): BaseViewHolder {
        return when(viewType) {
            // The layout id doubles as the view type, and any other type gets a plain
            // BaseViewHolder.
            R.layout.view_holder_account_name -> AccountViewHolder(itemView, this)
            else -> BaseViewHolder(itemView)
        }
    }
}
