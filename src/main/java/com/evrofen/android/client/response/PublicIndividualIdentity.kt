/*
 * Holds one individual account's identity as read from a JSON response: names, contact details,
 * identity document, postal address, document on-file statuses and a compliance level. Each
 * constructor parameter is bound to a snake_case JSON key through its JsonProperty annotation, and
 * the data class supplies equality, copy and toString.
 */
package com.evrofen.android.client.response

import com.fasterxml.jackson.annotation.JsonProperty
import com.evrofen.android.client.model.PublicOnFileStatus
import org.joda.time.DateTime

/**
 * Only id, email, firstName, lastName and complianceLevel lack defaults. In Kotlin calls, type
 * falls back to INDIVIDUAL, phoneNumberConfirmed to false and every other omitted field to null.
 * Because dateOfBirth is a Joda DateTime, deserializing it depends on the mapper handling that
 * type.
 */
data class PublicIndividualIdentity(
    @JsonProperty("id") val id: String,
    @JsonProperty("type") val type: AccountType = AccountType.INDIVIDUAL,
    @JsonProperty("email") val email: String,

    @JsonProperty("first_name") val firstName: String,
    @JsonProperty("last_name") val lastName: String,
    @JsonProperty("middle_name") val middleName: String? = null,
    @JsonProperty("date_of_birth") val dateOfBirth: DateTime? = null,
    @JsonProperty("phone_number") val phoneNumber: String? = null,
    @JsonProperty("is_phone_number_confirmed") val phoneNumberConfirmed: Boolean = false,

    @JsonProperty("id_type") val idType: String? = null,
    @JsonProperty("id_issuing_country") val idIssuingCountry: String? = null,

    @JsonProperty("street1") val street1: String? = null,
    @JsonProperty("street2") val street2: String? = null,
    @JsonProperty("city") val city: String? = null,
    @JsonProperty("subdivision") val subdivision: String? = null,
    @JsonProperty("postal_code") val postalCode: String? = null,
    @JsonProperty("country_code") val countryCode: String? = null,

    @JsonProperty("docs_on_file") val docsOnFile: PublicOnFileStatus? = null,
    @JsonProperty("id_on_file") val idOnFile: PublicOnFileStatus? = null,
    @JsonProperty("addr_on_file") val addrOnFile: PublicOnFileStatus? = null,

    @JsonProperty("compliance_level") val complianceLevel: Int,

    @JsonProperty("account_purpose") val accountPurpose: String? = null
)
