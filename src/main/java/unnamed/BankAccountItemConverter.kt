/*
 * Wraps each bank account in an adapter item with the bank-account layout, keeping list order,
 * then hands the list to AdapterItemLists.prepare.
 */
package unnamed

import com.evrofen.android.R
import com.evrofen.android.client.response.BankAccount

class BankAccountItemConverter : ListConverter<List<BankAccount>> {
    override fun convert(data: List<BankAccount>): List<AdapterItem> = AdapterItemLists.prepare(
        data.map { bankAccount ->
            AdapterItem(R.layout.view_holder_bank_account, bankAccount, true)
        }.toMutableList(), null, 6
    )
}
