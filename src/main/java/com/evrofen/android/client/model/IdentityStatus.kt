/*
 * The possible identity verification outcomes, from approved through the two unsupported-location
 * cases.
 */
package com.evrofen.android.client.model

enum class IdentityStatus {
    APPROVED,
    /** Not yet verified: the identity still has requirements to meet. */
    PENDING,
    COUNTRY_NOT_SUPPORTED,
    SUBDIVISION_NOT_SUPPORTED
}
