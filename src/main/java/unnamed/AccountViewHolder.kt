/*
 * Binds one switch-account row from the adapter's item at the given position and wires the row tap
 * to emit that account.
 */
package unnamed

import android.view.View
import com.evrofen.android.client.model.UserAccount
import com.evrofen.android.databinding.ViewHolderAccountNameBinding

/**
 * A row of the switch-account list: the account's initials, name, user name and primary badge; a
 * tap reports the account on the adapter's accountsRelay.
 */
class AccountViewHolder(itemView: View, private val adapter: AccountListViewModel) : BaseViewHolder(itemView) {

    private val binding = ViewHolderAccountNameBinding.bind(itemView)

    override fun bind(position: Int) {
        // The item must be a UserAccount; any other item type throws ClassCastException here.
        val account = adapter.getItem(position).item as UserAccount
        binding.accountNameView.setAccount(account.username, account.name, account.primaryAccount)
        // The listener is set anew on every bind, so a recycled row reports its current account.
        itemView.setOnClickListener { adapter.accountsRelay.onNext(account) }
    }
}
