package unnamed

import android.view.View
import com.evrofen.android.R
import com.evrofen.android.client.model.UserAccount

/**
 * Adapter for a list of accounts, where each account becomes its own row.
 */
class AccountListViewModel: BaseAdapter<List<UserAccount>>() {

    class AccountItemConverter: Converter<List<UserAccount>> {
        override fun convert(data: List<UserAccount>): List<AdapterItem> {
            // Every account becomes one visible row with the account-name layout.
            return buildItemList(data.map {
                AdapterItem(it, R.layout.view_holder_account_name, true)
            }.toMutableList(), null)
        }
    }

    val converter = AccountItemConverter()

    override fun getAdapter(): Converter<List<UserAccount>> {
        return converter
    }

    val accountsRelay: ZG0<UserAccount> = ZG0.c()

    override fun createViewHolder(viewType: Int, itemView: View): BaseViewHolder {
        return when(viewType) {
            // The layout id doubles as the view type, and any other type falls back to a plain
            // BaseViewHolder.
            R.layout.view_holder_account_name -> AccountViewHolder(itemView, this)
            else -> BaseViewHolder(itemView)
        }
    }
}
