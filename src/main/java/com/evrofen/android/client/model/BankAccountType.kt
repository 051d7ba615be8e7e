/*
 * The two bank account kinds, checking or savings, with no attached data.
 */
package com.evrofen.android.client.model

enum class BankAccountType {
    CHECKING,
    SAVINGS
}
