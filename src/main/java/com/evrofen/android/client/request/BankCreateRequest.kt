package com.evrofen.android.client.request

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Bank information data object.
 */
data class BankCreateRequest(
    @param:JsonProperty("firstname") val firstName: String = "",
    @param:JsonProperty("lastname") val lastName: String = "",
    @param:JsonProperty("middlename") val middleName: String? = null,
    @param:JsonProperty("bankAccountType") val bankAccountType: String = "",
    @param:JsonProperty("accountnumber") val accountNumber: String = "",
    @param:JsonProperty("type") val type: String = "",
    @param:JsonProperty("routingnumber") val routingNumber: String? = null,
    @param:JsonProperty("swiftnumber") val swiftNumber: String? = null,
    @param:JsonProperty("isInternational") val international: Boolean = false,
    @param:JsonProperty("bankCurrency") val bankCurrency: String = "",
    @param:JsonProperty("memo") val memo: String? = null
)
