/*
 * Who owns the bank account, each with its picker label.
 */
package unnamed

import com.evrofen.android.R

enum class BankOwnerType(val text: Int) {
    INDIVIDUAL(R.string.bank_owner_type_individual),
    CORPORATE(R.string.bank_owner_type_corporate)
}
