/*
 * Holds an invitation for one email address with six permission flags, each sent under its
 * snake_case JSON key.
 */
package com.evrofen.android.client.request

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every flag must be passed explicitly, since none has a default.
 */
data class InviteTeammatesRequest(
        @JsonProperty("allow_admin") val allowAdmin: Boolean,
        @JsonProperty("allow_alter_safe") val allowAlterSafe: Boolean,
        @JsonProperty("allow_approver") val allowApprover: Boolean,
        @JsonProperty("allow_deposits") val allowDeposits: Boolean,
        @JsonProperty("allow_trading") val allowTrading: Boolean,
        @JsonProperty("allow_withdrawals") val allowWithdrawals: Boolean,
        val email: String
)
