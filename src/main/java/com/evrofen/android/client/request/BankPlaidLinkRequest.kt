package com.evrofen.android.client.request

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Bank information data object.
 */
data class BankPlaidLinkRequest(@param:JsonProperty("_id") val id: String,
                                @param:JsonProperty("public_token") val publicToken: String,
                                @param:JsonProperty("firstname") val firstName: String? = null,
                                @param:JsonProperty("lastname") val lastName: String? = null,
                                @param:JsonProperty("name") val name: String? = null,
                                @param:JsonProperty("middlename") val middleName: String? = null
)
