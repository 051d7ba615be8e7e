/*
 * Holds teammate permission flags as a Jackson-mapped request body, where every flag is nullable
 * and defaults to null, so a caller can pass only the flags it sets.
 */
package com.evrofen.android.client.request

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * overrideApproverCount has no JsonProperty, so its JSON key comes from the mapper's naming rules
 * rather than an explicit snake_case name.
 */
data class ManageTeammatesRequest (
        @JsonProperty("allow_admin") val allowAdmin: Boolean? = null,
        @JsonProperty("allow_alter_safe") val allowAlterSafe : Boolean? = null,
        @JsonProperty("allow_approver") val allowApprover : Boolean? = null,
        @JsonProperty("allow_deposits") val allowDeposits : Boolean? = null,
        @JsonProperty("allow_trading") val allowTrading : Boolean? = null,
        @JsonProperty("allow_withdrawals") val allowWithdrawals : Boolean? = null,
        val overrideApproverCount: Boolean? = null
)
