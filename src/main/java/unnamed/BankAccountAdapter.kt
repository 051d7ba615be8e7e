/*
 * Lists bank accounts and publishes the one the user picks: BankAccountItemConverter builds the
 * items, the bank-account layout gets a BankAccountViewHolder tied back to this adapter, and
 * onItemSelected feeds bankAccountsSubject.
 */
package unnamed

import android.view.View
import com.evrofen.android.R
import com.evrofen.android.client.response.BankAccount
import io.reactivex.subjects.BehaviorSubject

class BankAccountAdapter : BaseAdapterHost<List<BankAccount>>() {
    /**
     * Being a BehaviorSubject, it hands the latest picked account to each new subscriber.
     */
    val bankAccountsSubject: BehaviorSubject<BankAccount> = BehaviorSubject.create<BankAccount>()

    /**
     * Called by a holder's select button: the account at that position goes to bankAccountsSubject.
     */
    val onItemSelected: BankSelectionListener? = BankSelectionListener { position ->
        (getItem(position).item as? BankAccount)?.let(bankAccountsSubject::onNext)
    }

    override fun createConverter(): ListConverter<List<BankAccount>> = BankAccountItemConverter()

    override fun createViewHolder(viewType: Int, itemView: View): BaseViewHolder = when (viewType) {
        R.layout.view_holder_bank_account -> BankAccountViewHolder(itemView, this)
        else -> BaseViewHolder(itemView)
    }
}
