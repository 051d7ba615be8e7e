/*
 * A linked bank account's verification state: either pending or verified.
 */
package com.evrofen.android.client.model

enum class BankAccountStatus {
    PENDING,
    VERIFIED
}
