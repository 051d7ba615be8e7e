package com.evrofen.android.client.model

enum class IdentityStatus {
    APPROVED,
    COUNTRY_NOT_SUPPORTED,
    SUBDIVISION_NOT_SUPPORTED
}
