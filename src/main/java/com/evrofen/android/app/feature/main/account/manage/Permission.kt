package com.evrofen.android.app.feature.main.account.manage

/**
 * What a teammate may do on the account, one flag per allow_* permission of the API; none marks a
 * read-only teammate.
 */
data class Permission(
    val admin: Boolean = false,
    val trading: Boolean = false,
    val deposits: Boolean = false,
    val withdrawals: Boolean = false,
    val alterSafe: Boolean = false,
    val approver: Boolean = false,
    val none: Boolean = false
)
