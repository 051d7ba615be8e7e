package com.evrofen.android.client.response

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Represents a collaborator of a user account
 *
 * @property uaid Unique ID for the collaborator user
 * @property displayId Display identifier for the collaborator user
 * @property email The collaborator user's email address
 * @property firstName The collaborator user's first name
 * @property lastName The collaborator user's last name
 */
data class Collaborator(
    @JsonProperty("uaid")  val uaid: String,
    @JsonProperty("display_id")  val displayId: String,
    @JsonProperty("email")  val email: String,
    @JsonProperty("firstname")  val firstName: String,
    @JsonProperty("lastname")  val lastName: String,
    @JsonProperty("allow_admin")  val allowAdmin: Int,
    @JsonProperty("allow_trading")  val allowTrading: Int,
    @JsonProperty("allow_deposits")  val allowDeposits: Int,
    @JsonProperty("allow_withdrawals")  val allowWithdrawals: Int,
    @JsonProperty("allow_approver")  val allowApprover: Int,
    @JsonProperty("allow_alter_safe")  val allowAlterSafe: Int,
    @JsonProperty("is_owner_user")  val isOwnerUser: Int
) {
    /**
     * Is the user an admin or not?
     */
    val admin get() = allowAdmin == 1
}
