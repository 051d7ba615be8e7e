/*
 * Wraps the list of UserAccount objects that Jackson reads from the user_accounts JSON key.
 */
package com.evrofen.android.client.response

import com.fasterxml.jackson.annotation.JsonProperty
import com.evrofen.android.client.model.UserAccount

data class UserAccountsResponse(
    @JsonProperty("user_accounts")
    val userAccounts: List<UserAccount>
)
