package unnamed

import android.view.View
import com.evrofen.android.R
import com.evrofen.android.client.response.BankAccount

class BankAccountAdapter : BaseAdapterHost<List<BankAccount>>() {
    val bankAccountsSubject: BehaviorSubject<BankAccount> = RelayFactory.create("create<BankAccount>()")

    override val converter: ListConverter<List<BankAccount>> = BankAccountItemConverter()

    /**
     * Only the bank account layout gets a bound holder, and every other view type gets a plain
     * BaseViewHolder.
     */
    override fun createViewHolder(viewType: Int, itemView: View): BaseViewHolder<*> = when (viewType) {
        R.layout.view_holder_bank_account -> BankAccountViewHolder(itemView, this)
        else -> BaseViewHolder<Any>(itemView)
    }
}
