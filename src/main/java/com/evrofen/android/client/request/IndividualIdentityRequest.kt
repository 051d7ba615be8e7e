/*
 * Carries an individual's identity details for a request body: name, birth date, phone, address,
 * identification document and account purpose. Jackson maps each field to the snake_case JSON key
 * given in its JsonProperty.
 */
package com.evrofen.android.client.request

import com.fasterxml.jackson.annotation.JsonProperty
import com.evrofen.android.client.model.IdType

/**
 * Every field is nullable and defaults to null, so a caller can build the request with named
 * arguments for only the fields it has. idType takes the IdType model instead of a plain string,
 * and accountPurposeId is the only numeric field.
 */
data class IndividualIdentityRequest(
        @JsonProperty("first_name") val firstName: String? = null,
        @JsonProperty("middle_name") val middleName: String? = null,
        @JsonProperty("last_name") val lastName: String? = null,
        @JsonProperty("date_of_birth") val dateOfBirth: String? = null,
        @JsonProperty("phone_number") val phoneNumber: String? = null,
        @JsonProperty("phone_country_code") val phoneCountryCode: String? = null,
        @JsonProperty("address_country_code") val addressCountryCode: String? = null,
        @JsonProperty("id_type") val idType: IdType? = null,
        @JsonProperty("id_number") val idNumber: String? = null,
        @JsonProperty("id_issuing_country") val idIssuingCountry: String? = null,
        @JsonProperty("street1") val street1: String? = null,
        @JsonProperty("street2") val street2: String? = null,
        @JsonProperty("city") val city: String? = null,
        @JsonProperty("subdivision") val subdivision: String? = null,
        @JsonProperty("postal_code") val postalCode: String? = null,
        @JsonProperty("account_purpose_id") val accountPurposeId: Int? = null,
        @JsonProperty("account_purpose_other") val accountPurposeOther: String? = null

)
