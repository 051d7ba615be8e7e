/*
 * Holds identity details as nullable strings that all default to null, so an instance can be built
 * with any subset filled in, including photo URIs.
 */
package com.evrofen.android.client.request

data class TemporaryIdentity (
        val accountPurpose: String? = null,
        val addressCountryCode: String? = null,
        val phoneCountryCode: String? = null,
        val phoneNumber: String? = null,
        val address: String? = null,
        val city: String? = null,
        val state: String? = null,
        val zipCode: String? = null,
        val ssn: String? = null,
        val passport: String? = null,
        val passportPhotoUri: String? = null,
        val proofPhotoUri: String? = null
)
