/*
 * Maps each BankAccountType to a string resource. The when has no else branch, so a new type will
 * not compile until it is given a label.
 */
package unnamed

import com.evrofen.android.R
import com.evrofen.android.client.model.BankAccountType

/**
 * The label shown for each bank account type.
 */
object BankAccountTypeLabels {

    fun labelRes(type: BankAccountType): Int = when (type) {
        BankAccountType.CHECKING -> R.string.bank_account_type_checking
        BankAccountType.SAVINGS -> R.string.bank_account_type_savings
    }
}

val BankAccountType.text: Int
    get() = BankAccountTypeLabels.labelRes(this)
