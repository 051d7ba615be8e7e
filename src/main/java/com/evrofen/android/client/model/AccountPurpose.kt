/*
 * Lists the account purposes the identity form offers, each with a fixed numeric id and label;
 * DISPLAY_NAMES is built once from these entries, so index i of that list maps back to
 * values()[i].
 */
package com.evrofen.android.client.model

/**
 * Why the account is opened, as the identity form offers it; [id] is the account_purpose_id the
 * identity request carries, and OTHER goes with a free text (account_purpose_other).
 */
enum class AccountPurpose(val id: Int, val displayName: String) {
    INVESTING(1, "Investing"),
    TRADING(2, "Trading"),
    PAYMENTS(3, "Payments"),
    SAVINGS(4, "Savings"),
    OTHER(5, "Other");

    companion object {
        /** The dropdown entries, in declaration order. */
        @JvmField
        val DISPLAY_NAMES: List<String> = values().map { it.displayName }
    }
}
