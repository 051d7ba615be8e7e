/*
 * For each bank country, gives the picker label and the bank-code field strings: US uses the
 * routing-number strings and INTERNATIONAL the SWIFT ones.
 */
package unnamed

import com.evrofen.android.R

enum class BankCountryType(val text: Int, val labelResId: Int, val hintResId: Int) {
    US(R.string.bank_type_us, R.string.activity_verify_bank_routing_label, R.string.activity_verify_bank_routing_hint),
    INTERNATIONAL(R.string.bank_type_international, R.string.activity_verify_bank_swift_label, R.string.activity_verify_bank_swift_hint)
}
